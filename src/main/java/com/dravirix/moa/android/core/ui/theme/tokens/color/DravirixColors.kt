/*
 * Builds three fixed color schemes as top-level values. Each one is a tree of nested constructor
 * calls that gives every semantic role (action, page, container, content, focus, gradient) and
 * every component role (button, cluster, progress, input, glass, logo, tag) a color from
 * EDSAppColorPrimitives. Nothing here is computed: each value is set once, when the file's
 * properties are first read. The schemes differ mostly in their interaction ramps. For example,
 * the primary button background runs Accent c500 to c600 (hover and focused) to c700 (pressed) in
 * the light scheme, and c500 to c400 to c300 in the dark and Encore schemes. Some groups repeat
 * across all three schemes, such as progress, glass background, glass border and the corporate
 * gradient.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives

/**
 * Light scheme. Its neutral roles use the ColdGray.Fog ramp, where the dark scheme uses Graphite.
 * Its accent interaction states get deeper as interaction grows; the subtle selectable border, for
 * example, goes c500, then c600 on hover, then c700 when pressed. Some states repeat a color on
 * purpose: the subtle selectable background uses white for both default and focus, so focus does
 * not change it. The promotion and tag content scales hold the same seven colors but are separate
 * instances, so editing one leaves the other unchanged. The logo text is Base.blue here, while the
 * other two schemes use Mono.white.
 */
internal val dravirixLight: EDSAppColorScheme = EDSAppColorScheme(
    action = ColorSchemeActionGroup(
        subtle = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                // Default
                selectable = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Mono.white,
                    hover = EDSAppColorPrimitives.Accent.c50,
                    pressed = EDSAppColorPrimitives.Accent.c50,
                    focus = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                selected = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Accent.c50,
                    hover = EDSAppColorPrimitives.Accent.c50,
                    pressed = EDSAppColorPrimitives.Accent.c50,
                    focus = EDSAppColorPrimitives.Accent.c50,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Base.transparent,
                    hover = EDSAppColorPrimitives.Base.transparent,
                    pressed = EDSAppColorPrimitives.Base.transparent,
                    focus = EDSAppColorPrimitives.Base.transparent,
                ),
            ),
            border = ColorSchemeActionBorder(
                // Default
                selectable = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Accent.c500,
                    hover = EDSAppColorPrimitives.Accent.c600,
                    pressed = EDSAppColorPrimitives.Accent.c700,
                    focus = EDSAppColorPrimitives.Accent.c500,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                selected = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Accent.c500,
                    hover = EDSAppColorPrimitives.Accent.c600,
                    pressed = EDSAppColorPrimitives.Accent.c700,
                    focus = EDSAppColorPrimitives.Accent.c500,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Mono.c200,
                    hover = EDSAppColorPrimitives.Mono.c200,
                    pressed = EDSAppColorPrimitives.Mono.c200,
                    focus = EDSAppColorPrimitives.Mono.c200,
                    inverted = EDSAppColorPrimitives.Mono.c200,
                ),
            ),
            content = ColorSchemeActionContent(
                // Default
                selectable = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Accent.c900,
                    hover = EDSAppColorPrimitives.Accent.c900,
                    pressed = EDSAppColorPrimitives.Accent.c900,
                    focus = EDSAppColorPrimitives.Accent.c900,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                selected = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Accent.c900,
                    hover = EDSAppColorPrimitives.Accent.c900,
                    pressed = EDSAppColorPrimitives.Accent.c900,
                    focus = EDSAppColorPrimitives.Accent.c900,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Mono.c300,
                    hover = EDSAppColorPrimitives.Mono.c300,
                    pressed = EDSAppColorPrimitives.Mono.c300,
                    focus = EDSAppColorPrimitives.Mono.c300,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
            ),
        ),
        emphasized = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                // Default
                selectable = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Accent.c50,
                    hover = EDSAppColorPrimitives.Accent.c100,
                    pressed = EDSAppColorPrimitives.Accent.c100,
                    focus = EDSAppColorPrimitives.Accent.c100,
                ),
                // Pressed
                selected = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Accent.c500,
                    hover = EDSAppColorPrimitives.Accent.c600,
                    pressed = EDSAppColorPrimitives.Accent.c700,
                    focus = EDSAppColorPrimitives.Accent.c600,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Mono.c100,
                    hover = EDSAppColorPrimitives.Mono.c100,
                    pressed = EDSAppColorPrimitives.Mono.c100,
                    focus = EDSAppColorPrimitives.Mono.c100,
                ),
            ),
            border = ColorSchemeActionBorder(
                // Default
                selectable = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Accent.c300,
                    hover = EDSAppColorPrimitives.Accent.c600,
                    pressed = EDSAppColorPrimitives.Accent.c700,
                    focus = EDSAppColorPrimitives.Accent.c600,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                selected = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Accent.c500,
                    hover = EDSAppColorPrimitives.Accent.c600,
                    pressed = EDSAppColorPrimitives.Accent.c700,
                    focus = EDSAppColorPrimitives.Accent.c600,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Mono.c200,
                    hover = EDSAppColorPrimitives.Mono.c200,
                    pressed = EDSAppColorPrimitives.Mono.c200,
                    focus = EDSAppColorPrimitives.Mono.c200,
                    inverted = EDSAppColorPrimitives.Mono.c200,
                ),
            ),
            content = ColorSchemeActionContent(
                // Default
                selectable = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Accent.c900,
                    hover = EDSAppColorPrimitives.Accent.c900,
                    pressed = EDSAppColorPrimitives.Accent.c900,
                    focus = EDSAppColorPrimitives.Accent.c900,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                selected = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Accent.c50,
                    hover = EDSAppColorPrimitives.Accent.c50,
                    pressed = EDSAppColorPrimitives.Accent.c50,
                    focus = EDSAppColorPrimitives.Accent.c50,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Mono.c300,
                    hover = EDSAppColorPrimitives.Mono.c300,
                    pressed = EDSAppColorPrimitives.Mono.c300,
                    focus = EDSAppColorPrimitives.Mono.c300,
                    inverted = EDSAppColorPrimitives.Mono.c300,
                ),
            ),
        ),
    ),
    page = ColorSchemePage(
        background = ColorTokens.Semantic.Page.Background(
            primary = EDSAppColorPrimitives.ColdGray.Fog.c10,
            secondary = EDSAppColorPrimitives.ColdGray.Fog.c100,
            scrim = EDSAppColorPrimitives.Mono.blackA80,
            scrimPrimary = EDSAppColorPrimitives.Mono.blackA80,
            scrimSecondary = EDSAppColorPrimitives.Mono.blackA25,
        ),
    ),
    container = ColorSchemeContainer(
        background = ColorTokens.Semantic.Container.Background(
            primary = EDSAppColorPrimitives.ColdGray.Fog.c10,
            secondary = EDSAppColorPrimitives.ColdGray.Fog.c100,
            tertiary = EDSAppColorPrimitives.ColdGray.Fog.c200,
            opaque = EDSAppColorPrimitives.ColdGray.Fog.c100,
            active = EDSAppColorPrimitives.Mono.c25,
            inactive = EDSAppColorPrimitives.Mono.c25,
            danger = EDSAppColorPrimitives.Red.c100,
            warning = EDSAppColorPrimitives.Yellow.c100,
            info = EDSAppColorPrimitives.Accent.c100,
            success = EDSAppColorPrimitives.Green.c50,
            accent = EDSAppColorPrimitives.Accent.c50,
        ),
        border = ColorTokens.Semantic.Container.Border(
            primary = EDSAppColorPrimitives.ColdGray.Fog.c600,
            secondary = EDSAppColorPrimitives.ColdGray.Fog.c300,
            tertiary = EDSAppColorPrimitives.ColdGray.Fog.c200,
            inactive = EDSAppColorPrimitives.Mono.c200,
            danger = EDSAppColorPrimitives.Red.c500,
            warning = EDSAppColorPrimitives.Yellow.c500,
            info = EDSAppColorPrimitives.Accent.c500,
            success = EDSAppColorPrimitives.Green.c500,
            accent = EDSAppColorPrimitives.Accent.c500,
        )
    ),
    content = ColorTokens.Semantic.Content(
        primary = EDSAppColorPrimitives.ColdGray.Fog.c950,
        secondary = EDSAppColorPrimitives.ColdGray.Fog.c900,
        inverted = EDSAppColorPrimitives.ColdGray.Graphite.c10,
        accent = EDSAppColorPrimitives.Accent.c500,
        danger = EDSAppColorPrimitives.Red.c800,
        warning = EDSAppColorPrimitives.Yellow.c800,
        info = EDSAppColorPrimitives.Accent.c700,
        success = EDSAppColorPrimitives.Green.c700,
        mono = EDSAppColorPrimitives.Mono.black,
        inactive = EDSAppColorPrimitives.Mono.c300,
        accentSuccess = EDSAppColorPrimitives.Mint.c500,
        promotion = ColorTokens.Semantic.ContentScale(
            one = EDSAppColorPrimitives.Mono.black,
            two = EDSAppColorPrimitives.Blue.c600,
            three = EDSAppColorPrimitives.Red.c600,
            four = EDSAppColorPrimitives.Yellow.c600,
            five = EDSAppColorPrimitives.Orange.c600,
            six = EDSAppColorPrimitives.Mint.c600,
            seven = EDSAppColorPrimitives.Petrol.c600,
        ),
        rating = ColorTokens.Semantic.ContentRating(
            subtle = EDSAppColorPrimitives.ColdGray.Fog.c200,
            emphasized = EDSAppColorPrimitives.Orange.c500,
        ),
        tag = ColorTokens.Semantic.ContentScale(
            one = EDSAppColorPrimitives.Mono.black,
            two = EDSAppColorPrimitives.Blue.c600,
            three = EDSAppColorPrimitives.Red.c600,
            four = EDSAppColorPrimitives.Yellow.c600,
            five = EDSAppColorPrimitives.Orange.c600,
            six = EDSAppColorPrimitives.Mint.c600,
            seven = EDSAppColorPrimitives.Petrol.c600,
        )
    ),
    focus = ColorTokens.Semantic.Focus(
        primary = EDSAppColorPrimitives.Mono.white,
        secondary = EDSAppColorPrimitives.Accent.c500,
        secondary80 = EDSAppColorPrimitives.Accent.c500A80,
    ),
    gradient = ColorSchemeGradient(
        corporate = ColorTokens.Semantic.Gradient(
            zero = EDSAppColorPrimitives.Night.c400,
            fifty = EDSAppColorPrimitives.Night.c600,
            hundred = EDSAppColorPrimitives.Night.c700,
        )
    ),

    button = ColorSchemeButton(
        background = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Accent.c500,
                hover = EDSAppColorPrimitives.Accent.c600,
                focused = EDSAppColorPrimitives.Accent.c600,
                pressed = EDSAppColorPrimitives.Accent.c700,
                inactive = EDSAppColorPrimitives.ColdGray.Fog.c100,
            ),
            secondary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Accent.c50,
                hover = EDSAppColorPrimitives.Accent.c50,
                focused = EDSAppColorPrimitives.Accent.c50,
                pressed = EDSAppColorPrimitives.Accent.c100,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            tertiary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Accent.c50,
                focused = EDSAppColorPrimitives.Accent.c50,
                pressed = EDSAppColorPrimitives.Accent.c100,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            mono = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.ColdGray.Fog.c100,
                hover = EDSAppColorPrimitives.ColdGray.Fog.c200,
                focused = EDSAppColorPrimitives.ColdGray.Fog.c200,
                pressed = EDSAppColorPrimitives.ColdGray.Fog.c300,
                inactive = EDSAppColorPrimitives.ColdGray.Fog.c10,
            ),
        ),
        border = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Base.transparent,
                focused = EDSAppColorPrimitives.Base.transparent,
                pressed = EDSAppColorPrimitives.Base.transparent,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            secondary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Accent.c600,
                focused = EDSAppColorPrimitives.Accent.c600,
                pressed = EDSAppColorPrimitives.Accent.c700,
                inactive = EDSAppColorPrimitives.ColdGray.Fog.c100,
            ),
            tertiary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Base.transparent,
                focused = EDSAppColorPrimitives.Base.transparent,
                pressed = EDSAppColorPrimitives.Base.transparent,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            mono = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Base.transparent,
                focused = EDSAppColorPrimitives.Base.transparent,
                pressed = EDSAppColorPrimitives.Base.transparent,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
        ),
        content = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.ColdGray.Fog.c10,
                hover = EDSAppColorPrimitives.ColdGray.Fog.c10,
                focused = EDSAppColorPrimitives.ColdGray.Fog.c10,
                pressed = EDSAppColorPrimitives.ColdGray.Fog.c10,
                inactive = EDSAppColorPrimitives.ColdGray.Fog.c400,
            ),
            secondary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Accent.c500,
                hover = EDSAppColorPrimitives.Accent.c600,
                focused = EDSAppColorPrimitives.Accent.c600,
                pressed = EDSAppColorPrimitives.Accent.c700,
                inactive = EDSAppColorPrimitives.ColdGray.Fog.c400,
            ),
            tertiary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Accent.c500,
                hover = EDSAppColorPrimitives.Accent.c600,
                focused = EDSAppColorPrimitives.Accent.c600,
                pressed = EDSAppColorPrimitives.Accent.c700,
                inactive = EDSAppColorPrimitives.ColdGray.Fog.c400,
            ),
            mono = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.ColdGray.Fog.c950,
                hover = EDSAppColorPrimitives.ColdGray.Fog.c950,
                focused = EDSAppColorPrimitives.ColdGray.Fog.c950,
                pressed = EDSAppColorPrimitives.ColdGray.Fog.c950,
                inactive = EDSAppColorPrimitives.ColdGray.Fog.c300,
            ),
        ),
    ),
    cluster = ColorSchemeCluster(
        gradient = ColorTokens.Components.Cluster.Gradient(
            echoStart = EDSAppColorPrimitives.Petrol.c500,
            echoEnd = EDSAppColorPrimitives.Petrol.c300,
            zenStart = EDSAppColorPrimitives.Forest.c500,
            zenEnd = EDSAppColorPrimitives.Forest.c300,
            cosmosStart = EDSAppColorPrimitives.Night.c500,
            cosmosEnd = EDSAppColorPrimitives.Night.c300,
        )
    ),
    progress = ColorSchemeProgress(
        background = ColorTokens.Components.Progress.Background(
            default = EDSAppColorPrimitives.Accent.c200A20,
            success = EDSAppColorPrimitives.Mint.c200A20,
        ),
        content = ColorTokens.Components.Progress.Content(
            default = EDSAppColorPrimitives.Accent.c500,
            success = EDSAppColorPrimitives.Mint.c500,
        ),
    ),
    input = ColorSchemeInput(
        background = ColorTokens.Components.Input.Background(
            default = EDSAppColorPrimitives.ColdGray.Fog.c10,
            focus = EDSAppColorPrimitives.ColdGray.Fog.c10,
            inactive = EDSAppColorPrimitives.Base.transparent,
            error = EDSAppColorPrimitives.ColdGray.Fog.c10,
        ),
        border = ColorTokens.Components.Input.Border(
            default = EDSAppColorPrimitives.ColdGray.Fog.c600,
            focus = EDSAppColorPrimitives.Accent.c500,
            inactive = EDSAppColorPrimitives.ColdGray.Fog.c200,
            error = EDSAppColorPrimitives.Red.c500,
        ),
        content = ColorTokens.Components.Input.Content(
            default = EDSAppColorPrimitives.ColdGray.Fog.c900,
            focus = EDSAppColorPrimitives.ColdGray.Fog.c950,
            filled = EDSAppColorPrimitives.ColdGray.Fog.c950,
            inactive = EDSAppColorPrimitives.ColdGray.Fog.c400,
            error = EDSAppColorPrimitives.Red.c500,
        )
    ),
    glass = ColorSchemeGlass(
        background = ColorTokens.Components.Button.State(
            default = EDSAppColorPrimitives.Mono.blackA25,
            hover = EDSAppColorPrimitives.Mono.blackA25,
            focused = EDSAppColorPrimitives.Mono.blackA25,
            pressed = EDSAppColorPrimitives.Mono.blackA25,
            inactive = EDSAppColorPrimitives.Mono.blackA25,
        ),
        border = ColorSchemeGlassBorder(
            default = ColorSchemeGlassBorderDefault(
                zero = EDSAppColorPrimitives.Mono.white,
                fifteen = EDSAppColorPrimitives.Base.transparent,
                seventyfive = EDSAppColorPrimitives.Base.transparent,
                hundred = EDSAppColorPrimitives.Mono.white,
            ),
            pressed = ColorSchemeGlassBorderPressed(
                zero = EDSAppColorPrimitives.Mono.white,
                thirty = EDSAppColorPrimitives.Base.transparent,
                sixty = EDSAppColorPrimitives.Base.transparent,
                hundred = EDSAppColorPrimitives.Mono.white,
            ),
            inactive = ColorSchemeGlassBorderInactive(
                zero = EDSAppColorPrimitives.Base.transparent,
                hundred = EDSAppColorPrimitives.Base.transparent,
            ),
        ),
        primary = ColorSchemeGlassPrimary(
            content = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Mono.white,
                hover = EDSAppColorPrimitives.Mono.white,
                focused = EDSAppColorPrimitives.Mono.white,
                pressed = EDSAppColorPrimitives.Mono.white,
                inactive = EDSAppColorPrimitives.Mono.c300,
            )
        ),
    ),
    logo = ColorSchemeLogo(
        icon = EDSAppColorPrimitives.Base.yellow,
        text = EDSAppColorPrimitives.Base.blue,
    ),
    tag = ColorSchemeTag(
        category = ColorSchemeTagCategory(
            background = ColorSchemeTagDefault(default = EDSAppColorPrimitives.Base.transparent),
            border = ColorSchemeTagDefault(default = EDSAppColorPrimitives.Base.transparent),
            icon = ColorSchemeTagDefault(default = EDSAppColorPrimitives.Blue.c700),
            text = ColorSchemeTagDefault(default = EDSAppColorPrimitives.Blue.c700),
        ),
        meta = ColorSchemeTagMeta(
            background = ColorSchemeTagDefault(default = EDSAppColorPrimitives.Base.transparent),
            border = ColorSchemeTagDefault(default = EDSAppColorPrimitives.Base.transparent),
            icon = ColorSchemeTagDefault(default = EDSAppColorPrimitives.ColdGray.Fog.c950),
            text = ColorSchemeTagDefault(default = EDSAppColorPrimitives.ColdGray.Fog.c950),
        ),
        promo = ColorSchemeTagPromo(
            background = ColorSchemeTagPromoStyle(
                styleOne = EDSAppColorPrimitives.Red.c50,
                styleTwo = EDSAppColorPrimitives.Orange.c50,
                styleThree = EDSAppColorPrimitives.Green.c50,
                styleFour = EDSAppColorPrimitives.Mono.c50,
            ),
            border = ColorSchemeTagPromoStyle(
                styleOne = EDSAppColorPrimitives.Red.c200,
                styleTwo = EDSAppColorPrimitives.Orange.c200,
                styleThree = EDSAppColorPrimitives.Green.c200,
                styleFour = EDSAppColorPrimitives.Mono.c200,
            ),
            icon = ColorSchemeTagPromoStyle(
                styleOne = EDSAppColorPrimitives.Red.c600,
                styleTwo = EDSAppColorPrimitives.Orange.c700,
                styleThree = EDSAppColorPrimitives.Green.c600,
                styleFour = EDSAppColorPrimitives.Mono.c700,
            ),
            text = ColorSchemeTagPromoStyle(
                styleOne = EDSAppColorPrimitives.Red.c600,
                styleTwo = EDSAppColorPrimitives.Orange.c700,
                styleThree = EDSAppColorPrimitives.Green.c600,
                styleFour = EDSAppColorPrimitives.Mono.c600,
            ),
        ),
    )
)
/**
 * Dark scheme. It has the same shape as dravirixLight, so every named argument has a counterpart
 * there. Adding a field to EDSAppColorScheme means filling it in all three schemes.
 */
internal val dravirixDark: EDSAppColorScheme = EDSAppColorScheme(
    action = ColorSchemeActionGroup(
        subtle = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                // Default
                selectable = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Mono.black,
                    hover = EDSAppColorPrimitives.Mono.c900,
                    pressed = EDSAppColorPrimitives.Mono.c900,
                    focus = EDSAppColorPrimitives.Mono.black,
                ),
                // Pressed
                selected = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Mono.c900,
                    hover = EDSAppColorPrimitives.Mono.c900,
                    pressed = EDSAppColorPrimitives.Mono.c900,
                    focus = EDSAppColorPrimitives.Mono.c900,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Base.transparent,
                    hover = EDSAppColorPrimitives.Base.transparent,
                    pressed = EDSAppColorPrimitives.Base.transparent,
                    focus = EDSAppColorPrimitives.Base.transparent,
                ),
            ),
            border = ColorSchemeActionBorder(
                // Default
                selectable = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Accent.c500,
                    hover = EDSAppColorPrimitives.Accent.c400,
                    pressed = EDSAppColorPrimitives.Accent.c300,
                    focus = EDSAppColorPrimitives.Accent.c500,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                selected = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Accent.c500,
                    hover = EDSAppColorPrimitives.Accent.c400,
                    pressed = EDSAppColorPrimitives.Accent.c300,
                    focus = EDSAppColorPrimitives.Accent.c500,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Mono.c800,
                    hover = EDSAppColorPrimitives.Mono.c800,
                    pressed = EDSAppColorPrimitives.Mono.c800,
                    focus = EDSAppColorPrimitives.Mono.c800,
                    inverted = EDSAppColorPrimitives.Mono.c200,
                ),
            ),
            content = ColorSchemeActionContent(
                // Default
                selectable = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Accent.c50,
                    hover = EDSAppColorPrimitives.Accent.c50,
                    pressed = EDSAppColorPrimitives.Accent.c50,
                    focus = EDSAppColorPrimitives.Accent.c50,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                selected = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Accent.c50,
                    hover = EDSAppColorPrimitives.Accent.c50,
                    pressed = EDSAppColorPrimitives.Accent.c50,
                    focus = EDSAppColorPrimitives.Accent.c50,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Mono.c700,
                    hover = EDSAppColorPrimitives.Mono.c700,
                    pressed = EDSAppColorPrimitives.Mono.c700,
                    focus = EDSAppColorPrimitives.Mono.c700,
                    inverted = EDSAppColorPrimitives.Mono.c700,
                ),
            ),
        ),
        emphasized = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                // Default
                selectable = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Accent.c50A10,
                    hover = EDSAppColorPrimitives.Mono.c900,
                    pressed = EDSAppColorPrimitives.Mono.c800,
                    focus = EDSAppColorPrimitives.Mono.c900,
                ),
                // Pressed
                selected = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Accent.c500,
                    hover = EDSAppColorPrimitives.Accent.c400,
                    pressed = EDSAppColorPrimitives.Accent.c300,
                    focus = EDSAppColorPrimitives.Accent.c400,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Mono.c900,
                    hover = EDSAppColorPrimitives.Mono.c900,
                    pressed = EDSAppColorPrimitives.Mono.c900,
                    focus = EDSAppColorPrimitives.Mono.c900,
                ),
            ),
            border = ColorSchemeActionBorder(
                // Default
                selectable = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Accent.c500A80,
                    hover = EDSAppColorPrimitives.Accent.c400,
                    pressed = EDSAppColorPrimitives.Accent.c300,
                    focus = EDSAppColorPrimitives.Accent.c400,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                selected = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Accent.c500,
                    hover = EDSAppColorPrimitives.Accent.c400,
                    pressed = EDSAppColorPrimitives.Accent.c300,
                    focus = EDSAppColorPrimitives.Accent.c400,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Mono.c800,
                    hover = EDSAppColorPrimitives.Mono.c800,
                    pressed = EDSAppColorPrimitives.Mono.c800,
                    focus = EDSAppColorPrimitives.Mono.c800,
                    inverted = EDSAppColorPrimitives.Mono.c800,
                ),
            ),
            content = ColorSchemeActionContent(
                // Default
                selectable = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Accent.c50,
                    hover = EDSAppColorPrimitives.Accent.c50,
                    pressed = EDSAppColorPrimitives.Accent.c50,
                    focus = EDSAppColorPrimitives.Accent.c50,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                selected = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Accent.c50,
                    hover = EDSAppColorPrimitives.Accent.c50,
                    pressed = EDSAppColorPrimitives.Accent.c50,
                    focus = EDSAppColorPrimitives.Accent.c50,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Mono.c800,
                    hover = EDSAppColorPrimitives.Mono.c800,
                    pressed = EDSAppColorPrimitives.Mono.c800,
                    focus = EDSAppColorPrimitives.Mono.c800,
                    inverted = EDSAppColorPrimitives.Mono.c800,
                ),
            ),
        ),
    ),
    page = ColorSchemePage(
        background = ColorTokens.Semantic.Page.Background(
            primary = EDSAppColorPrimitives.ColdGray.Graphite.c900,
            secondary = EDSAppColorPrimitives.ColdGray.Graphite.c900,
            scrim = EDSAppColorPrimitives.Mono.blackA80,
            scrimPrimary = EDSAppColorPrimitives.Mono.blackA80,
            scrimSecondary = EDSAppColorPrimitives.Mono.blackA25,
        ),
    ),
    container = ColorSchemeContainer(
        background = ColorTokens.Semantic.Container.Background(
            primary = EDSAppColorPrimitives.ColdGray.Graphite.c800,
            secondary = EDSAppColorPrimitives.ColdGray.Graphite.c700,
            tertiary = EDSAppColorPrimitives.ColdGray.Graphite.c700,
            opaque = EDSAppColorPrimitives.ColdGray.Graphite.c900,
            active = EDSAppColorPrimitives.Mono.c800,
            inactive = EDSAppColorPrimitives.Mono.c800,
            danger = EDSAppColorPrimitives.Red.c800,
            warning = EDSAppColorPrimitives.Yellow.c800,
            info = EDSAppColorPrimitives.Blue.c800,
            success = EDSAppColorPrimitives.Green.c800,
            accent = EDSAppColorPrimitives.ColdGray.Graphite.c700,
        ),
        border = ColorTokens.Semantic.Container.Border(
            primary = EDSAppColorPrimitives.ColdGray.Graphite.c400,
            secondary = EDSAppColorPrimitives.ColdGray.Graphite.c500,
            tertiary = EDSAppColorPrimitives.ColdGray.Graphite.c600,
            inactive = EDSAppColorPrimitives.Mono.c800,
            danger = EDSAppColorPrimitives.Red.c500,
            warning = EDSAppColorPrimitives.Yellow.c500,
            info = EDSAppColorPrimitives.Accent.c500,
            success = EDSAppColorPrimitives.Green.c500,
            accent = EDSAppColorPrimitives.Accent.c300,
        )
    ),
    content = ColorTokens.Semantic.Content(
        primary = EDSAppColorPrimitives.ColdGray.Graphite.c10,
        secondary = EDSAppColorPrimitives.ColdGray.Graphite.c200,
        inverted = EDSAppColorPrimitives.ColdGray.Graphite.c10,
        accent = EDSAppColorPrimitives.Accent.c300,
        danger = EDSAppColorPrimitives.Red.c300,
        warning = EDSAppColorPrimitives.Yellow.c500,
        info = EDSAppColorPrimitives.Accent.c200,
        success = EDSAppColorPrimitives.Green.c300,
        mono = EDSAppColorPrimitives.Mono.white,
        inactive = EDSAppColorPrimitives.Mono.c700,
        accentSuccess = EDSAppColorPrimitives.Mint.c500,
        promotion = ColorTokens.Semantic.ContentScale(
            one = EDSAppColorPrimitives.Mono.white,
            two = EDSAppColorPrimitives.Blue.c400,
            three = EDSAppColorPrimitives.Red.c400,
            four = EDSAppColorPrimitives.Yellow.c400,
            five = EDSAppColorPrimitives.Orange.c400,
            six = EDSAppColorPrimitives.Mint.c400,
            seven = EDSAppColorPrimitives.Petrol.c400,
        ),
        rating = ColorTokens.Semantic.ContentRating(
            subtle = EDSAppColorPrimitives.ColdGray.Graphite.c700,
            emphasized = EDSAppColorPrimitives.Orange.c500,
        ),
        tag = ColorTokens.Semantic.ContentScale(
            one = EDSAppColorPrimitives.Mono.white,
            two = EDSAppColorPrimitives.Blue.c400,
            three = EDSAppColorPrimitives.Red.c400,
            four = EDSAppColorPrimitives.Yellow.c400,
            five = EDSAppColorPrimitives.Orange.c400,
            six = EDSAppColorPrimitives.Mint.c400,
            seven = EDSAppColorPrimitives.Petrol.c400,
        )
    ),
    focus = ColorTokens.Semantic.Focus(
        primary = EDSAppColorPrimitives.Mono.black,
        secondary = EDSAppColorPrimitives.Accent.c500,
        secondary80 = EDSAppColorPrimitives.Accent.c500A80,
    ),
    gradient = ColorSchemeGradient(
        corporate = ColorTokens.Semantic.Gradient(
            zero = EDSAppColorPrimitives.Night.c400,
            fifty = EDSAppColorPrimitives.Night.c600,
            hundred = EDSAppColorPrimitives.Night.c700,
        )
    ),
    button = ColorSchemeButton(
        background = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Accent.c500,
                hover = EDSAppColorPrimitives.Accent.c400,
                focused = EDSAppColorPrimitives.Accent.c400,
                pressed = EDSAppColorPrimitives.Accent.c300,
                inactive = EDSAppColorPrimitives.ColdGray.Graphite.c700,
            ),
            secondary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Accent.c50A10,
                hover = EDSAppColorPrimitives.Accent.c50A10,
                focused = EDSAppColorPrimitives.Accent.c50A10,
                pressed = EDSAppColorPrimitives.Accent.c200A20,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            tertiary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Accent.c50A10,
                focused = EDSAppColorPrimitives.Accent.c50A10,
                pressed = EDSAppColorPrimitives.Accent.c200A20,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            mono = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.ColdGray.Graphite.c700,
                hover = EDSAppColorPrimitives.ColdGray.Graphite.c600,
                focused = EDSAppColorPrimitives.ColdGray.Graphite.c600,
                pressed = EDSAppColorPrimitives.ColdGray.Graphite.c500,
                inactive = EDSAppColorPrimitives.ColdGray.Graphite.c700,
            ),
        ),
        border = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Base.transparent,
                focused = EDSAppColorPrimitives.Base.transparent,
                pressed = EDSAppColorPrimitives.Base.transparent,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            secondary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Accent.c400,
                focused = EDSAppColorPrimitives.Accent.c400,
                pressed = EDSAppColorPrimitives.Accent.c300,
                inactive = EDSAppColorPrimitives.ColdGray.Graphite.c700,
            ),
            tertiary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Base.transparent,
                focused = EDSAppColorPrimitives.Base.transparent,
                pressed = EDSAppColorPrimitives.Base.transparent,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            mono = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Base.transparent,
                focused = EDSAppColorPrimitives.Base.transparent,
                pressed = EDSAppColorPrimitives.Base.transparent,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
        ),
        content = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                hover = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                focused = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                pressed = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                inactive = EDSAppColorPrimitives.ColdGray.Graphite.c500,
            ),
            secondary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Accent.c400,
                hover = EDSAppColorPrimitives.Accent.c300,
                focused = EDSAppColorPrimitives.Accent.c300,
                pressed = EDSAppColorPrimitives.Accent.c200,
                inactive = EDSAppColorPrimitives.ColdGray.Graphite.c500,
            ),
            tertiary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Accent.c400,
                hover = EDSAppColorPrimitives.Accent.c300,
                focused = EDSAppColorPrimitives.Accent.c300,
                pressed = EDSAppColorPrimitives.Accent.c200,
                inactive = EDSAppColorPrimitives.ColdGray.Graphite.c500,
            ),
            mono = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                hover = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                focused = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                pressed = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                inactive = EDSAppColorPrimitives.ColdGray.Graphite.c600,
            ),
        ),
    ),
    cluster = ColorSchemeCluster(
        gradient = ColorTokens.Components.Cluster.Gradient(
            echoStart = EDSAppColorPrimitives.Petrol.c500,
            echoEnd = EDSAppColorPrimitives.Petrol.c700,
            zenStart = EDSAppColorPrimitives.Forest.c500,
            zenEnd = EDSAppColorPrimitives.Forest.c700,
            cosmosStart = EDSAppColorPrimitives.Night.c500,
            cosmosEnd = EDSAppColorPrimitives.Night.c700,
        )
    ),
    progress = ColorSchemeProgress(
        background = ColorTokens.Components.Progress.Background(
            default = EDSAppColorPrimitives.Accent.c200A20,
            success = EDSAppColorPrimitives.Mint.c200A20,
        ),
        content = ColorTokens.Components.Progress.Content(
            default = EDSAppColorPrimitives.Accent.c500,
            success = EDSAppColorPrimitives.Mint.c500,
        ),
    ),
    input = ColorSchemeInput(
        background = ColorTokens.Components.Input.Background(
            default = EDSAppColorPrimitives.ColdGray.Graphite.c800,
            focus = EDSAppColorPrimitives.ColdGray.Graphite.c800,
            inactive = EDSAppColorPrimitives.Base.transparent,
            error = EDSAppColorPrimitives.ColdGray.Graphite.c800,
        ),
        border = ColorTokens.Components.Input.Border(
            default = EDSAppColorPrimitives.ColdGray.Graphite.c500,
            focus = EDSAppColorPrimitives.Accent.c500,
            inactive = EDSAppColorPrimitives.ColdGray.Graphite.c700,
            error = EDSAppColorPrimitives.Red.c500,
        ),
        content = ColorTokens.Components.Input.Content(
            default = EDSAppColorPrimitives.ColdGray.Graphite.c200,
            focus = EDSAppColorPrimitives.ColdGray.Graphite.c10,
            filled = EDSAppColorPrimitives.ColdGray.Graphite.c10,
            inactive = EDSAppColorPrimitives.ColdGray.Graphite.c600,
            error = EDSAppColorPrimitives.Red.c300,
        )
    ),
    glass = ColorSchemeGlass(
        background = ColorTokens.Components.Button.State(
            default = EDSAppColorPrimitives.Mono.blackA25,
            hover = EDSAppColorPrimitives.Mono.blackA25,
            focused = EDSAppColorPrimitives.Mono.blackA25,
            pressed = EDSAppColorPrimitives.Mono.blackA25,
            inactive = EDSAppColorPrimitives.Mono.blackA25,
        ),
        border = ColorSchemeGlassBorder(
            default = ColorSchemeGlassBorderDefault(
                zero = EDSAppColorPrimitives.Mono.white,
                fifteen = EDSAppColorPrimitives.Base.transparent,
                seventyfive = EDSAppColorPrimitives.Base.transparent,
                hundred = EDSAppColorPrimitives.Mono.white,
            ),
            pressed = ColorSchemeGlassBorderPressed(
                zero = EDSAppColorPrimitives.Mono.white,
                thirty = EDSAppColorPrimitives.Base.transparent,
                sixty = EDSAppColorPrimitives.Base.transparent,
                hundred = EDSAppColorPrimitives.Mono.white,
            ),
            inactive = ColorSchemeGlassBorderInactive(
                zero = EDSAppColorPrimitives.Base.transparent,
                hundred = EDSAppColorPrimitives.Base.transparent,
            ),
        ),
        primary = ColorSchemeGlassPrimary(
            content = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Mono.white,
                hover = EDSAppColorPrimitives.Mono.white,
                focused = EDSAppColorPrimitives.Mono.white,
                pressed = EDSAppColorPrimitives.Mono.white,
                inactive = EDSAppColorPrimitives.Mono.c600,
            )
        ),
    ),
    logo = ColorSchemeLogo(
        icon = EDSAppColorPrimitives.Base.yellow,
        text = EDSAppColorPrimitives.Mono.white,
    ),
    tag = ColorSchemeTag(
        category = ColorSchemeTagCategory(
            background = ColorSchemeTagDefault(default = EDSAppColorPrimitives.Base.transparent),
            border = ColorSchemeTagDefault(default = EDSAppColorPrimitives.Base.transparent),
            icon = ColorSchemeTagDefault(default = EDSAppColorPrimitives.Blue.c400),
            text = ColorSchemeTagDefault(default = EDSAppColorPrimitives.Blue.c400),
        ),
        meta = ColorSchemeTagMeta(
            background = ColorSchemeTagDefault(default = EDSAppColorPrimitives.Base.transparent),
            border = ColorSchemeTagDefault(default = EDSAppColorPrimitives.Base.transparent),
            icon = ColorSchemeTagDefault(default = EDSAppColorPrimitives.ColdGray.Graphite.c10),
            text = ColorSchemeTagDefault(default = EDSAppColorPrimitives.ColdGray.Graphite.c10),
        ),
        promo = ColorSchemeTagPromo(
            background = ColorSchemeTagPromoStyle(
                styleOne = EDSAppColorPrimitives.Red.c900,
                styleTwo = EDSAppColorPrimitives.Orange.c900,
                styleThree = EDSAppColorPrimitives.Green.c900,
                styleFour = EDSAppColorPrimitives.Mono.c900,
            ),
            border = ColorSchemeTagPromoStyle(
                styleOne = EDSAppColorPrimitives.Red.c700,
                styleTwo = EDSAppColorPrimitives.Orange.c700,
                styleThree = EDSAppColorPrimitives.Green.c700,
                styleFour = EDSAppColorPrimitives.Mono.c700,
            ),
            icon = ColorSchemeTagPromoStyle(
                styleOne = EDSAppColorPrimitives.Red.c300,
                styleTwo = EDSAppColorPrimitives.Orange.c300,
                styleThree = EDSAppColorPrimitives.Green.c300,
                styleFour = EDSAppColorPrimitives.Mono.c300,
            ),
            text = ColorSchemeTagPromoStyle(
                styleOne = EDSAppColorPrimitives.Red.c300,
                styleTwo = EDSAppColorPrimitives.Orange.c300,
                styleThree = EDSAppColorPrimitives.Green.c300,
                styleFour = EDSAppColorPrimitives.Mono.c300,
            ),
        ),
    )
)
/**
 * Encore scheme. It is dark-based: the page background, shimmer, status container backgrounds,
 * promo tags and scaled content match dravirixDark. Most neutral roles use the Slate ramp instead
 * of ColdGray.
 */
internal val dravirixEncore: EDSAppColorScheme = EDSAppColorScheme(
    action = ColorSchemeActionGroup(
        subtle = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                // Default
                selectable = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Slate.c50A10,
                    hover = EDSAppColorPrimitives.Slate.c700,
                    pressed = EDSAppColorPrimitives.Slate.c700,
                    focus = EDSAppColorPrimitives.Slate.c50A10,
                ),
                // Pressed
                selected = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Slate.c700,
                    hover = EDSAppColorPrimitives.Slate.c700,
                    pressed = EDSAppColorPrimitives.Slate.c700,
                    focus = EDSAppColorPrimitives.Slate.c700,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Base.transparent,
                    hover = EDSAppColorPrimitives.Base.transparent,
                    pressed = EDSAppColorPrimitives.Base.transparent,
                    focus = EDSAppColorPrimitives.Base.transparent,
                ),
            ),
            border = ColorSchemeActionBorder(
                // Default
                selectable = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Accent.c500,
                    hover = EDSAppColorPrimitives.Accent.c400,
                    pressed = EDSAppColorPrimitives.Accent.c300,
                    focus = EDSAppColorPrimitives.Accent.c500,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                selected = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Accent.c500,
                    hover = EDSAppColorPrimitives.Accent.c400,
                    pressed = EDSAppColorPrimitives.Accent.c300,
                    focus = EDSAppColorPrimitives.Accent.c500,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Slate.c700,
                    hover = EDSAppColorPrimitives.Slate.c700,
                    pressed = EDSAppColorPrimitives.Slate.c700,
                    focus = EDSAppColorPrimitives.Slate.c700,
                    inverted = EDSAppColorPrimitives.Slate.c200,
                ),
            ),
            content = ColorSchemeActionContent(
                // Default
                selectable = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Slate.c50,
                    hover = EDSAppColorPrimitives.Slate.c50,
                    pressed = EDSAppColorPrimitives.Slate.c50,
                    focus = EDSAppColorPrimitives.Slate.c50,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                selected = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Slate.c50,
                    hover = EDSAppColorPrimitives.Slate.c50,
                    pressed = EDSAppColorPrimitives.Slate.c50,
                    focus = EDSAppColorPrimitives.Slate.c50,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Slate.c500,
                    hover = EDSAppColorPrimitives.Accent.c200,
                    pressed = EDSAppColorPrimitives.Accent.c300,
                    focus = EDSAppColorPrimitives.Accent.c200,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
            ),
        ),
        emphasized = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                // Default
                selectable = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Slate.c200A20,
                    hover = EDSAppColorPrimitives.Slate.c700,
                    pressed = EDSAppColorPrimitives.Slate.c600,
                    focus = EDSAppColorPrimitives.Slate.c700,
                ),
                // Pressed
                selected = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Accent.c500,
                    hover = EDSAppColorPrimitives.Accent.c400,
                    pressed = EDSAppColorPrimitives.Accent.c300,
                    focus = EDSAppColorPrimitives.Accent.c400,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Slate.c50A10,
                    hover = EDSAppColorPrimitives.Slate.c50A10,
                    pressed = EDSAppColorPrimitives.Slate.c50A10,
                    focus = EDSAppColorPrimitives.Slate.c50A10,
                ),
            ),
            border = ColorSchemeActionBorder(
                // Default
                selectable = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Slate.c200A20,
                    hover = EDSAppColorPrimitives.Accent.c400,
                    pressed = EDSAppColorPrimitives.Accent.c300,
                    focus = EDSAppColorPrimitives.Accent.c400,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                selected = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Accent.c500,
                    hover = EDSAppColorPrimitives.Accent.c400,
                    pressed = EDSAppColorPrimitives.Accent.c300,
                    focus = EDSAppColorPrimitives.Accent.c400,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Slate.c50A10,
                    hover = EDSAppColorPrimitives.Slate.c50A10,
                    pressed = EDSAppColorPrimitives.Slate.c50A10,
                    focus = EDSAppColorPrimitives.Slate.c50A10,
                    inverted = EDSAppColorPrimitives.Slate.c50A10,
                ),
            ),
            content = ColorSchemeActionContent(
                // Default
                selectable = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Mono.white,
                    hover = EDSAppColorPrimitives.Mono.white,
                    pressed = EDSAppColorPrimitives.Mono.white,
                    focus = EDSAppColorPrimitives.Mono.white,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                selected = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Accent.c50,
                    hover = EDSAppColorPrimitives.Accent.c50,
                    pressed = EDSAppColorPrimitives.Accent.c50,
                    focus = EDSAppColorPrimitives.Accent.c50,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Slate.c200A20,
                    hover = EDSAppColorPrimitives.Slate.c200A20,
                    pressed = EDSAppColorPrimitives.Slate.c200A20,
                    focus = EDSAppColorPrimitives.Slate.c200A20,
                    inverted = EDSAppColorPrimitives.Slate.c200A20,
                ),
            ),
        ),
    ),
    page = ColorSchemePage(
        background = ColorTokens.Semantic.Page.Background(
            primary = EDSAppColorPrimitives.ColdGray.Graphite.c900,
            secondary = EDSAppColorPrimitives.ColdGray.Graphite.c900,
            scrim = EDSAppColorPrimitives.Mono.blackA80,
            scrimPrimary = EDSAppColorPrimitives.Mono.blackA80,
            scrimSecondary = EDSAppColorPrimitives.Mono.blackA25,
        ),
    ),
    container = ColorSchemeContainer(
        background = ColorTokens.Semantic.Container.Background(
            primary = EDSAppColorPrimitives.Slate.c50A10,
            secondary = EDSAppColorPrimitives.Slate.c50A10,
            tertiary = EDSAppColorPrimitives.Slate.c50A10,
            opaque = EDSAppColorPrimitives.ColdGray.Graphite.c900,
            active = EDSAppColorPrimitives.Mono.white,
            inactive = EDSAppColorPrimitives.Slate.c50A10,
            danger = EDSAppColorPrimitives.Red.c800,
            warning = EDSAppColorPrimitives.Yellow.c800,
            info = EDSAppColorPrimitives.Blue.c800,
            success = EDSAppColorPrimitives.Green.c800,
            accent = EDSAppColorPrimitives.ColdGray.Graphite.c800,
        ),
        border = ColorTokens.Semantic.Container.Border(
            primary = EDSAppColorPrimitives.Slate.c200,
            secondary = EDSAppColorPrimitives.Slate.c700,
            tertiary = EDSAppColorPrimitives.Slate.c50A10,
            inactive = EDSAppColorPrimitives.Slate.c700,
            danger = EDSAppColorPrimitives.Red.c500,
            warning = EDSAppColorPrimitives.Yellow.c500,
            info = EDSAppColorPrimitives.Accent.c500,
            success = EDSAppColorPrimitives.Green.c500,
            accent = EDSAppColorPrimitives.Accent.c300,
        )
    ),
    content = ColorTokens.Semantic.Content(
        primary = EDSAppColorPrimitives.Mono.white,
        secondary = EDSAppColorPrimitives.Slate.c200,
        inverted = EDSAppColorPrimitives.Slate.c50,
        accent = EDSAppColorPrimitives.Accent.c300,
        danger = EDSAppColorPrimitives.Red.c300,
        warning = EDSAppColorPrimitives.Yellow.c500,
        info = EDSAppColorPrimitives.Accent.c200,
        success = EDSAppColorPrimitives.Green.c300,
        mono = EDSAppColorPrimitives.Mono.white,
        inactive = EDSAppColorPrimitives.Slate.c500,
        accentSuccess = EDSAppColorPrimitives.Mint.c500,
        promotion = ColorTokens.Semantic.ContentScale(
            one = EDSAppColorPrimitives.Mono.white,
            two = EDSAppColorPrimitives.Blue.c400,
            three = EDSAppColorPrimitives.Red.c400,
            four = EDSAppColorPrimitives.Yellow.c400,
            five = EDSAppColorPrimitives.Orange.c400,
            six = EDSAppColorPrimitives.Mint.c400,
            seven = EDSAppColorPrimitives.Petrol.c400,
        ),
        rating = ColorTokens.Semantic.ContentRating(
            subtle = EDSAppColorPrimitives.Slate.c200A20,
            emphasized = EDSAppColorPrimitives.Orange.c500,
        ),
        tag = ColorTokens.Semantic.ContentScale(
            one = EDSAppColorPrimitives.Mono.white,
            two = EDSAppColorPrimitives.Blue.c400,
            three = EDSAppColorPrimitives.Red.c400,
            four = EDSAppColorPrimitives.Yellow.c400,
            five = EDSAppColorPrimitives.Orange.c400,
            six = EDSAppColorPrimitives.Mint.c400,
            seven = EDSAppColorPrimitives.Petrol.c400,
        )
    ),
    focus = ColorTokens.Semantic.Focus(
        primary = EDSAppColorPrimitives.Slate.c900,
        secondary = EDSAppColorPrimitives.Accent.c500,
        secondary80 = EDSAppColorPrimitives.Accent.c500A80,
    ),
    gradient = ColorSchemeGradient(
        corporate = ColorTokens.Semantic.Gradient(
            zero = EDSAppColorPrimitives.Night.c400,
            fifty = EDSAppColorPrimitives.Night.c600,
            hundred = EDSAppColorPrimitives.Night.c700,
        )
    ),

    button = ColorSchemeButton(
        background = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Mono.white,
                hover = EDSAppColorPrimitives.Slate.c100,
                focused = EDSAppColorPrimitives.Slate.c100,
                pressed = EDSAppColorPrimitives.Slate.c200,
                inactive = EDSAppColorPrimitives.Slate.c50A10,
            ),
            secondary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Slate.c50A10,
                hover = EDSAppColorPrimitives.Slate.c50A10,
                focused = EDSAppColorPrimitives.Slate.c50A10,
                pressed = EDSAppColorPrimitives.Slate.c200A20,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            tertiary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Slate.c50A10,
                focused = EDSAppColorPrimitives.Slate.c50A10,
                pressed = EDSAppColorPrimitives.Slate.c200A20,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            mono = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Slate.c50A10,
                focused = EDSAppColorPrimitives.Slate.c50A10,
                pressed = EDSAppColorPrimitives.Slate.c200A20,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
        ),
        border = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Base.transparent,
                focused = EDSAppColorPrimitives.Base.transparent,
                pressed = EDSAppColorPrimitives.Base.transparent,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            secondary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Slate.c100,
                focused = EDSAppColorPrimitives.Slate.c100,
                pressed = EDSAppColorPrimitives.Slate.c200,
                inactive = EDSAppColorPrimitives.Slate.c50A10,
            ),
            tertiary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Base.transparent,
                focused = EDSAppColorPrimitives.Base.transparent,
                pressed = EDSAppColorPrimitives.Base.transparent,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            mono = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Base.transparent,
                focused = EDSAppColorPrimitives.Base.transparent,
                pressed = EDSAppColorPrimitives.Base.transparent,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
        ),
        content = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Slate.c900,
                hover = EDSAppColorPrimitives.Slate.c900,
                focused = EDSAppColorPrimitives.Slate.c900,
                pressed = EDSAppColorPrimitives.Slate.c900,
                inactive = EDSAppColorPrimitives.Slate.c500,
            ),
            secondary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Mono.white,
                hover = EDSAppColorPrimitives.Slate.c100,
                focused = EDSAppColorPrimitives.Slate.c100,
                pressed = EDSAppColorPrimitives.Slate.c200,
                inactive = EDSAppColorPrimitives.Slate.c700,
            ),
            tertiary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Mono.white,
                hover = EDSAppColorPrimitives.Slate.c200,
                focused = EDSAppColorPrimitives.Slate.c200,
                pressed = EDSAppColorPrimitives.Slate.c100,
                inactive = EDSAppColorPrimitives.Slate.c700,
            ),
            mono = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Mono.white,
                hover = EDSAppColorPrimitives.Mono.white,
                focused = EDSAppColorPrimitives.Mono.white,
                pressed = EDSAppColorPrimitives.Mono.white,
                inactive = EDSAppColorPrimitives.Slate.c500,
            ),
        ),
    ),
    cluster = ColorSchemeCluster(
        gradient = ColorTokens.Components.Cluster.Gradient(
            echoStart = EDSAppColorPrimitives.Petrol.c500,
            echoEnd = EDSAppColorPrimitives.Petrol.c700,
            zenStart = EDSAppColorPrimitives.Forest.c500,
            zenEnd = EDSAppColorPrimitives.Forest.c700,
            cosmosStart = EDSAppColorPrimitives.Night.c400,
            cosmosEnd = EDSAppColorPrimitives.Night.c600,
        )
    ),
    progress = ColorSchemeProgress(
        background = ColorTokens.Components.Progress.Background(
            default = EDSAppColorPrimitives.Accent.c200A20,
            success = EDSAppColorPrimitives.Mint.c200A20,
        ),
        content = ColorTokens.Components.Progress.Content(
            default = EDSAppColorPrimitives.Accent.c500,
            success = EDSAppColorPrimitives.Mint.c500,
        ),
    ),
    input = ColorSchemeInput(
        background = ColorTokens.Components.Input.Background(
            default = EDSAppColorPrimitives.Slate.c50A10,
            focus = EDSAppColorPrimitives.Slate.c50A10,
            inactive = EDSAppColorPrimitives.Slate.c50A10,
            error = EDSAppColorPrimitives.Slate.c50A10,
        ),
        border = ColorTokens.Components.Input.Border(
            default = EDSAppColorPrimitives.Slate.c200A20,
            focus = EDSAppColorPrimitives.Accent.c500,
            inactive = EDSAppColorPrimitives.Slate.c50A10,
            error = EDSAppColorPrimitives.Red.c500,
        ),
        content = ColorTokens.Components.Input.Content(
            default = EDSAppColorPrimitives.Slate.c200,
            focus = EDSAppColorPrimitives.Mono.white,
            filled = EDSAppColorPrimitives.Mono.white,
            inactive = EDSAppColorPrimitives.Slate.c500,
            error = EDSAppColorPrimitives.Red.c300,
        )
    ),
    glass = ColorSchemeGlass(
        background = ColorTokens.Components.Button.State(
            default = EDSAppColorPrimitives.Mono.blackA25,
            hover = EDSAppColorPrimitives.Mono.blackA25,
            focused = EDSAppColorPrimitives.Mono.blackA25,
            pressed = EDSAppColorPrimitives.Mono.blackA25,
            inactive = EDSAppColorPrimitives.Mono.blackA25,
        ),
        border = ColorSchemeGlassBorder(
            default = ColorSchemeGlassBorderDefault(
                zero = EDSAppColorPrimitives.Mono.white,
                fifteen = EDSAppColorPrimitives.Base.transparent,
                seventyfive = EDSAppColorPrimitives.Base.transparent,
                hundred = EDSAppColorPrimitives.Mono.white,
            ),
            pressed = ColorSchemeGlassBorderPressed(
                zero = EDSAppColorPrimitives.Mono.white,
                thirty = EDSAppColorPrimitives.Base.transparent,
                sixty = EDSAppColorPrimitives.Base.transparent,
                hundred = EDSAppColorPrimitives.Mono.white,
            ),
            inactive = ColorSchemeGlassBorderInactive(
                zero = EDSAppColorPrimitives.Base.transparent,
                hundred = EDSAppColorPrimitives.Base.transparent,
            ),
        ),
        primary = ColorSchemeGlassPrimary(
            content = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Mono.white,
                hover = EDSAppColorPrimitives.Mono.white,
                focused = EDSAppColorPrimitives.Mono.white,
                pressed = EDSAppColorPrimitives.Mono.white,
                inactive = EDSAppColorPrimitives.Slate.c500,
            )
        ),
    ),
    logo = ColorSchemeLogo(
        icon = EDSAppColorPrimitives.Base.yellow,
        text = EDSAppColorPrimitives.Mono.white,
    ),
    tag = ColorSchemeTag(
        category = ColorSchemeTagCategory(
            background = ColorSchemeTagDefault(default = EDSAppColorPrimitives.Base.transparent),
            border = ColorSchemeTagDefault(default = EDSAppColorPrimitives.Base.transparent),
            icon = ColorSchemeTagDefault(default = EDSAppColorPrimitives.Blue.c400),
            text = ColorSchemeTagDefault(default = EDSAppColorPrimitives.Blue.c400),
        ),
        meta = ColorSchemeTagMeta(
            background = ColorSchemeTagDefault(default = EDSAppColorPrimitives.Base.transparent),
            border = ColorSchemeTagDefault(default = EDSAppColorPrimitives.Base.transparent),
            icon = ColorSchemeTagDefault(default = EDSAppColorPrimitives.Mono.white),
            text = ColorSchemeTagDefault(default = EDSAppColorPrimitives.Mono.white),
        ),
        promo = ColorSchemeTagPromo(
            background = ColorSchemeTagPromoStyle(
                styleOne = EDSAppColorPrimitives.Red.c900,
                styleTwo = EDSAppColorPrimitives.Orange.c900,
                styleThree = EDSAppColorPrimitives.Green.c900,
                styleFour = EDSAppColorPrimitives.Mono.c900,
            ),
            border = ColorSchemeTagPromoStyle(
                styleOne = EDSAppColorPrimitives.Red.c700,
                styleTwo = EDSAppColorPrimitives.Orange.c700,
                styleThree = EDSAppColorPrimitives.Green.c700,
                styleFour = EDSAppColorPrimitives.Mono.c700,
            ),
            icon = ColorSchemeTagPromoStyle(
                styleOne = EDSAppColorPrimitives.Red.c300,
                styleTwo = EDSAppColorPrimitives.Orange.c300,
                styleThree = EDSAppColorPrimitives.Green.c300,
                styleFour = EDSAppColorPrimitives.Mono.c300,
            ),
            text = ColorSchemeTagPromoStyle(
                styleOne = EDSAppColorPrimitives.Red.c300,
                styleTwo = EDSAppColorPrimitives.Orange.c300,
                styleThree = EDSAppColorPrimitives.Green.c300,
                styleFour = EDSAppColorPrimitives.Mono.c300,
            ),
        ),
    )
)
