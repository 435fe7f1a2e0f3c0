/*
 * Three immutable top-level color schemes are declared here, and each one maps every semantic and
 * component slot of an EDSAppColorScheme to a color from EDSAppColorPrimitives. There is no logic:
 * each value is a literal tree of constructor calls, built when the file's top-level properties
 * are first initialized. All three schemes fill the same slot tree: action (subtle and emphasized,
 * each with background, border and content per selection and interaction state), then page,
 * container, content, focus, gradient, button, cluster, progress, input, glass, logo and tag.
 * Because the schemes reference the primitives and copy nothing from each other, editing a
 * primitive changes every scheme that uses it.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives

/**
 * The light scheme puts pale ColdGray.Fog steps behind dark text: page primary is Fog.c10 and
 * content primary is Fog.c950. Interactive states darken by stepping up the scale. For example,
 * the primary button background goes from Yellow.c500 at default to c600 on hover or focus and
 * c700 when pressed. The logo uses Base.fnacBrandYellow and focus.primary is white. The tag
 * category and meta entries pass four ColorSchemeTagDefault arguments by position, so reordering
 * them would silently move colors between slots.
 */
val fnacLight = EDSAppColorScheme(
    action = ColorSchemeActionGroup(
        subtle = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                selectable = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Mono.white,
                    pressed = EDSAppColorPrimitives.Accent.c50,
                    hover = EDSAppColorPrimitives.Accent.c50,
                    focus = EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Accent.c50,
                    pressed = EDSAppColorPrimitives.Accent.c50,
                    hover = EDSAppColorPrimitives.Accent.c50,
                    focus = EDSAppColorPrimitives.Accent.c50,
                ),
                inactive = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Base.transparent,
                    pressed = EDSAppColorPrimitives.Base.transparent,
                    hover = EDSAppColorPrimitives.Base.transparent,
                    focus = EDSAppColorPrimitives.Base.transparent,
                )
            ),
            border = ColorSchemeActionBorder(
                selectable = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Accent.c500,
                    pressed = EDSAppColorPrimitives.Accent.c600,
                    hover = EDSAppColorPrimitives.Accent.c700,
                    focus = EDSAppColorPrimitives.Accent.c500,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Accent.c500,
                    pressed = EDSAppColorPrimitives.Accent.c600,
                    hover = EDSAppColorPrimitives.Accent.c700,
                    focus = EDSAppColorPrimitives.Accent.c500,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                inactive = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Mono.c200,
                    pressed = EDSAppColorPrimitives.Mono.c200,
                    hover = EDSAppColorPrimitives.Mono.c200,
                    focus = EDSAppColorPrimitives.Mono.c200,
                    inverted = EDSAppColorPrimitives.Mono.c200,
                )
            ),
            content = ColorSchemeActionContent(
                selectable = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Mono.black,
                    pressed = EDSAppColorPrimitives.Mono.black,
                    hover = EDSAppColorPrimitives.Mono.black,
                    focus = EDSAppColorPrimitives.Mono.black,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Mono.black,
                    pressed = EDSAppColorPrimitives.Mono.black,
                    hover = EDSAppColorPrimitives.Mono.black,
                    focus = EDSAppColorPrimitives.Mono.black,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                inactive = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Mono.c300,
                    pressed = EDSAppColorPrimitives.Mono.c300,
                    hover = EDSAppColorPrimitives.Mono.c300,
                    focus = EDSAppColorPrimitives.Mono.c300,
                    inverted = EDSAppColorPrimitives.Mono.white,
                )
            )
        ),
        emphasized = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                selectable = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Fnac.Yellow.c50A10,
                    pressed = EDSAppColorPrimitives.Fnac.Yellow.c50A10,
                    hover = EDSAppColorPrimitives.Fnac.Yellow.c200A20,
                    focus = EDSAppColorPrimitives.Fnac.Yellow.c50A10,
                ),
                selected = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    pressed = EDSAppColorPrimitives.Fnac.Yellow.c600,
                    hover = EDSAppColorPrimitives.Fnac.Yellow.c700,
                    focus = EDSAppColorPrimitives.Fnac.Yellow.c600,
                ),
                inactive = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Fnac.Mono.c100,
                    pressed = EDSAppColorPrimitives.Fnac.Mono.c100,
                    hover = EDSAppColorPrimitives.Fnac.Mono.c100,
                    focus = EDSAppColorPrimitives.Fnac.Mono.c100,
                )
            ),
            border = ColorSchemeActionBorder(
                selectable = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    pressed = EDSAppColorPrimitives.Fnac.Yellow.c600,
                    hover = EDSAppColorPrimitives.Fnac.Yellow.c600,
                    focus = EDSAppColorPrimitives.Fnac.Yellow.c700,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    pressed = EDSAppColorPrimitives.Fnac.Yellow.c600,
                    hover = EDSAppColorPrimitives.Fnac.Yellow.c700,
                    focus = EDSAppColorPrimitives.Fnac.Yellow.c600,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                inactive = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Mono.c200,
                    pressed = EDSAppColorPrimitives.Mono.c200,
                    hover = EDSAppColorPrimitives.Mono.c200,
                    focus = EDSAppColorPrimitives.Mono.c200,
                    inverted = EDSAppColorPrimitives.Mono.c200,
                )
            ),
            content = ColorSchemeActionContent(
                selectable = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Mono.black,
                    pressed = EDSAppColorPrimitives.Mono.black,
                    hover = EDSAppColorPrimitives.Mono.black,
                    focus = EDSAppColorPrimitives.Mono.black,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Mono.black,
                    pressed = EDSAppColorPrimitives.Mono.black,
                    hover = EDSAppColorPrimitives.Mono.black,
                    focus = EDSAppColorPrimitives.Mono.black,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                inactive = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Fnac.Mono.c300,
                    pressed = EDSAppColorPrimitives.Fnac.Mono.c300,
                    hover = EDSAppColorPrimitives.Fnac.Mono.c300,
                    focus = EDSAppColorPrimitives.Fnac.Mono.c300,
                    inverted = EDSAppColorPrimitives.Fnac.Mono.c300,
                )
            )
        )
    ),
    page = ColorSchemePage(
        background = ColorTokens.Semantic.Page.Background(
            primary = EDSAppColorPrimitives.ColdGray.Fog.c10,
            secondary = EDSAppColorPrimitives.ColdGray.Fog.c100,
            scrim = EDSAppColorPrimitives.Mono.blackA80,
            scrimPrimary = EDSAppColorPrimitives.Mono.blackA80,
            scrimSecondary = EDSAppColorPrimitives.Mono.blackA25,
        )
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
            accent = EDSAppColorPrimitives.ColdGray.Fog.c100,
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
            accent = EDSAppColorPrimitives.Fnac.Yellow.c500,
        )
    ),
    content = ColorTokens.Semantic.Content(
        primary = EDSAppColorPrimitives.ColdGray.Fog.c950,
        secondary = EDSAppColorPrimitives.ColdGray.Fog.c900,
        inactive = EDSAppColorPrimitives.ColdGray.Fog.c10,
        inverted = EDSAppColorPrimitives.Fnac.Green.c500,
        accent = EDSAppColorPrimitives.Red.c800,
        danger = EDSAppColorPrimitives.Yellow.c800,
        warning = EDSAppColorPrimitives.Accent.c700,
        info = EDSAppColorPrimitives.Green.c700,
        success = EDSAppColorPrimitives.Mono.black,
        mono = EDSAppColorPrimitives.Mono.c300,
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
        secondary = EDSAppColorPrimitives.Fnac.Yellow.c500,
        secondary80 = EDSAppColorPrimitives.Fnac.Yellow.c500A80,
    ),
    gradient = ColorSchemeGradient(
        corporate = ColorTokens.Semantic.Gradient(
            zero = EDSAppColorPrimitives.Mono.c800,
            fifty = EDSAppColorPrimitives.Mono.c900,
            hundred = EDSAppColorPrimitives.Mono.c950,
        )
    ),
    button = ColorSchemeButton(
        background = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Fnac.Yellow.c500,
                hover = EDSAppColorPrimitives.Fnac.Yellow.c600,
                focused = EDSAppColorPrimitives.Fnac.Yellow.c600,
                pressed = EDSAppColorPrimitives.Fnac.Yellow.c700,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c100,
            ),
            tertiary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Fnac.Yellow.c200A20,
                hover = EDSAppColorPrimitives.Fnac.Yellow.c200A20,
                focused = EDSAppColorPrimitives.Fnac.Yellow.c200A20,
                pressed = EDSAppColorPrimitives.Fnac.Yellow.c200,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            secondary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Fnac.Mono.c100,
                focused = EDSAppColorPrimitives.Fnac.Mono.c100,
                pressed = EDSAppColorPrimitives.Fnac.Mono.c200,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            mono = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Fnac.Mono.c100,
                hover = EDSAppColorPrimitives.Fnac.Mono.c200,
                focused = EDSAppColorPrimitives.Fnac.Mono.c200,
                pressed = EDSAppColorPrimitives.Fnac.Mono.c300,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c200A20,
            )
        ),
        border = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Base.transparent,
                focused = EDSAppColorPrimitives.Base.transparent,
                pressed = EDSAppColorPrimitives.Base.transparent,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            tertiary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Fnac.Yellow.c600,
                focused = EDSAppColorPrimitives.Fnac.Yellow.c600,
                pressed = EDSAppColorPrimitives.Fnac.Yellow.c700,
                inactive = EDSAppColorPrimitives.ColdGray.Fog.c100,
            ),
            secondary = ColorTokens.Components.Button.State(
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
            )
        ),
        content = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Mono.black,
                hover = EDSAppColorPrimitives.Mono.black,
                focused = EDSAppColorPrimitives.Mono.black,
                pressed = EDSAppColorPrimitives.Mono.black,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c300,
            ),
            tertiary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Fnac.Mono.c900,
                hover = EDSAppColorPrimitives.Fnac.Mono.c900,
                focused = EDSAppColorPrimitives.Fnac.Mono.c900,
                pressed = EDSAppColorPrimitives.Fnac.Mono.c900,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c300,
            ),
            secondary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Fnac.Green.c500,
                hover = EDSAppColorPrimitives.Fnac.Green.c500,
                focused = EDSAppColorPrimitives.Fnac.Green.c500,
                pressed = EDSAppColorPrimitives.Fnac.Green.c500,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c300,
            ),
            mono = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Mono.black,
                hover = EDSAppColorPrimitives.Mono.black,
                focused = EDSAppColorPrimitives.Mono.black,
                pressed = EDSAppColorPrimitives.Mono.black,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c300,
            )
        )
    ),
    cluster = ColorSchemeCluster(
        gradient = ColorTokens.Components.Cluster.Gradient(
            echoStart = EDSAppColorPrimitives.Fnac.Mono.c900,
            echoEnd = EDSAppColorPrimitives.Fnac.Mono.c800,
            zenStart = EDSAppColorPrimitives.Fnac.Yellow.c700,
            zenEnd = EDSAppColorPrimitives.Fnac.Yellow.c800,
            cosmosStart = EDSAppColorPrimitives.Fnac.Mono.c900,
            cosmosEnd = EDSAppColorPrimitives.Fnac.Mono.c800,
        )
    ),
    progress = ColorSchemeProgress(
        background = ColorTokens.Components.Progress.Background(
            default = EDSAppColorPrimitives.Fnac.Mono.c200,
            success = EDSAppColorPrimitives.Mint.c200A20,
        ),
        content = ColorTokens.Components.Progress.Content(
            default = EDSAppColorPrimitives.Fnac.Yellow.c500,
            success = EDSAppColorPrimitives.Mint.c500,
        )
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
            focus = EDSAppColorPrimitives.Fnac.Yellow.c500,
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
            )
        ),
        primary = ColorSchemeGlassPrimary(
            content = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Mono.white,
                hover = EDSAppColorPrimitives.Mono.white,
                focused = EDSAppColorPrimitives.Mono.white,
                pressed = EDSAppColorPrimitives.Mono.white,
                inactive = EDSAppColorPrimitives.Mono.c300,
            )
        )
    ),
    logo = ColorSchemeLogo(
        icon = EDSAppColorPrimitives.Base.fnacBrandYellow,
        text = EDSAppColorPrimitives.Base.fnacBrandYellow,
    ),
    tag = ColorSchemeTag(
        category = ColorSchemeTagCategory(
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Blue.c700),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Blue.c700),
        ),
        meta = ColorSchemeTagMeta(
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.ColdGray.Fog.c950),
            ColorSchemeTagDefault(EDSAppColorPrimitives.ColdGray.Fog.c950),
        ),
        promo = ColorSchemeTagPromo(
            background = ColorSchemeTagPromoStyle(styleOne = EDSAppColorPrimitives.Red.c50, styleTwo = EDSAppColorPrimitives.Orange.c50, styleThree = EDSAppColorPrimitives.Green.c50, styleFour = EDSAppColorPrimitives.Mono.c50),
            border = ColorSchemeTagPromoStyle(styleOne = EDSAppColorPrimitives.Red.c200, styleTwo = EDSAppColorPrimitives.Orange.c200, styleThree = EDSAppColorPrimitives.Green.c200, styleFour = EDSAppColorPrimitives.Mono.c200),
            icon = ColorSchemeTagPromoStyle(styleOne = EDSAppColorPrimitives.Red.c600, styleTwo = EDSAppColorPrimitives.Orange.c700, styleThree = EDSAppColorPrimitives.Green.c600, styleFour = EDSAppColorPrimitives.Mono.c700),
            text = ColorSchemeTagPromoStyle(styleOne = EDSAppColorPrimitives.Red.c600, styleTwo = EDSAppColorPrimitives.Orange.c700, styleThree = EDSAppColorPrimitives.Green.c600, styleFour = EDSAppColorPrimitives.Mono.c600),
        )
    )
)

/**
 * The dark scheme reverses the direction of the light scheme's state ladders. The primary button
 * background goes from Yellow.c500 to c400 on hover or focus and c300 when pressed, so states
 * lighten instead of darkening. Surfaces use deep Mono steps (page c900, containers c800) with
 * ColdGray.Graphite.c10 text, and focus.primary switches to black. Promo tags flip from
 * c50/c200/c600 to c900/c700/c300 for background, border and icon/text. The logo is white in both
 * icon and text.
 */
val fnacDark = EDSAppColorScheme(
    action = ColorSchemeActionGroup(
        subtle = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                selectable = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Mono.black,
                    pressed = EDSAppColorPrimitives.Mono.c900,
                    hover = EDSAppColorPrimitives.Mono.c900,
                    focus = EDSAppColorPrimitives.Mono.black,
                ),
                selected = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Mono.c900,
                    pressed = EDSAppColorPrimitives.Mono.c900,
                    hover = EDSAppColorPrimitives.Mono.c900,
                    focus = EDSAppColorPrimitives.Mono.c900,
                ),
                inactive = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Base.transparent,
                    pressed = EDSAppColorPrimitives.Base.transparent,
                    hover = EDSAppColorPrimitives.Base.transparent,
                    focus = EDSAppColorPrimitives.Base.transparent,
                )
            ),
            border = ColorSchemeActionBorder(
                selectable = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Accent.c500,
                    pressed = EDSAppColorPrimitives.Accent.c400,
                    hover = EDSAppColorPrimitives.Accent.c300,
                    focus = EDSAppColorPrimitives.Accent.c500,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Accent.c500,
                    pressed = EDSAppColorPrimitives.Accent.c400,
                    hover = EDSAppColorPrimitives.Accent.c300,
                    focus = EDSAppColorPrimitives.Accent.c500,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                inactive = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Mono.c800,
                    pressed = EDSAppColorPrimitives.Mono.c800,
                    hover = EDSAppColorPrimitives.Mono.c800,
                    focus = EDSAppColorPrimitives.Mono.c800,
                    inverted = EDSAppColorPrimitives.Mono.c200,
                )
            ),
            content = ColorSchemeActionContent(
                selectable = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                    pressed = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                    hover = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                    focus = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                    pressed = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                    hover = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                    focus = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                inactive = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Fnac.Mono.c600,
                    pressed = EDSAppColorPrimitives.Fnac.Mono.c600,
                    hover = EDSAppColorPrimitives.Fnac.Mono.c600,
                    focus = EDSAppColorPrimitives.Fnac.Mono.c600,
                    inverted = EDSAppColorPrimitives.Fnac.Mono.c600,
                )
            )
        ),
        emphasized = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                selectable = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Fnac.Yellow.c50A10,
                    pressed = EDSAppColorPrimitives.Fnac.Yellow.c50A10,
                    hover = EDSAppColorPrimitives.Fnac.Yellow.c200A20,
                    focus = EDSAppColorPrimitives.Fnac.Yellow.c50A10,
                ),
                selected = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    pressed = EDSAppColorPrimitives.Fnac.Yellow.c400,
                    hover = EDSAppColorPrimitives.Fnac.Yellow.c300,
                    focus = EDSAppColorPrimitives.Fnac.Yellow.c400,
                ),
                inactive = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Fnac.Mono.c800,
                    pressed = EDSAppColorPrimitives.Fnac.Mono.c800,
                    hover = EDSAppColorPrimitives.Fnac.Mono.c800,
                    focus = EDSAppColorPrimitives.Fnac.Mono.c800,
                )
            ),
            border = ColorSchemeActionBorder(
                selectable = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    pressed = EDSAppColorPrimitives.Fnac.Yellow.c400,
                    hover = EDSAppColorPrimitives.Fnac.Yellow.c400,
                    focus = EDSAppColorPrimitives.Fnac.Yellow.c300,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    pressed = EDSAppColorPrimitives.Fnac.Yellow.c400,
                    hover = EDSAppColorPrimitives.Fnac.Yellow.c300,
                    focus = EDSAppColorPrimitives.Fnac.Yellow.c400,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                inactive = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Mono.c800,
                    pressed = EDSAppColorPrimitives.Mono.c800,
                    hover = EDSAppColorPrimitives.Mono.c800,
                    focus = EDSAppColorPrimitives.Mono.c800,
                    inverted = EDSAppColorPrimitives.Mono.c800,
                )
            ),
            content = ColorSchemeActionContent(
                selectable = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Accent.c50,
                    pressed = EDSAppColorPrimitives.Accent.c50,
                    hover = EDSAppColorPrimitives.Accent.c50,
                    focus = EDSAppColorPrimitives.Accent.c50,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Mono.black,
                    pressed = EDSAppColorPrimitives.Mono.black,
                    hover = EDSAppColorPrimitives.Mono.black,
                    focus = EDSAppColorPrimitives.Mono.black,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                inactive = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Fnac.Mono.c600,
                    pressed = EDSAppColorPrimitives.Fnac.Mono.c600,
                    hover = EDSAppColorPrimitives.Fnac.Mono.c600,
                    focus = EDSAppColorPrimitives.Fnac.Mono.c600,
                    inverted = EDSAppColorPrimitives.Fnac.Mono.c600,
                )
            )
        )
    ),
    page = ColorSchemePage(
        background = ColorTokens.Semantic.Page.Background(
            primary = EDSAppColorPrimitives.Fnac.Mono.c900,
            secondary = EDSAppColorPrimitives.Fnac.Mono.c900,
            scrim = EDSAppColorPrimitives.Mono.blackA80,
            scrimPrimary = EDSAppColorPrimitives.Mono.blackA80,
            scrimSecondary = EDSAppColorPrimitives.Mono.blackA25,
        )
    ),
    container = ColorSchemeContainer(
        background = ColorTokens.Semantic.Container.Background(
            primary = EDSAppColorPrimitives.Fnac.Mono.c800,
            secondary = EDSAppColorPrimitives.Fnac.Mono.c800,
            tertiary = EDSAppColorPrimitives.Fnac.Mono.c700,
            opaque = EDSAppColorPrimitives.ColdGray.Graphite.c900,
            active = EDSAppColorPrimitives.Fnac.Mono.c800,
            inactive = EDSAppColorPrimitives.Fnac.Mono.c800,
            danger = EDSAppColorPrimitives.Red.c800,
            warning = EDSAppColorPrimitives.Yellow.c800,
            info = EDSAppColorPrimitives.Blue.c800,
            success = EDSAppColorPrimitives.Green.c800,
            accent = EDSAppColorPrimitives.Fnac.Mono.c700,
        ),
        border = ColorTokens.Semantic.Container.Border(
            primary = EDSAppColorPrimitives.Fnac.Mono.c500,
            secondary = EDSAppColorPrimitives.Fnac.Mono.c600,
            tertiary = EDSAppColorPrimitives.Fnac.Mono.c600,
            inactive = EDSAppColorPrimitives.Mono.c800,
            danger = EDSAppColorPrimitives.Red.c500,
            warning = EDSAppColorPrimitives.Yellow.c500,
            info = EDSAppColorPrimitives.Accent.c500,
            success = EDSAppColorPrimitives.Green.c500,
            accent = EDSAppColorPrimitives.Fnac.Yellow.c500,
        )
    ),
    content = ColorTokens.Semantic.Content(
        primary = EDSAppColorPrimitives.ColdGray.Graphite.c10,
        secondary = EDSAppColorPrimitives.ColdGray.Graphite.c200,
        inactive = EDSAppColorPrimitives.ColdGray.Graphite.c10,
        inverted = EDSAppColorPrimitives.Fnac.Green.c300,
        accent = EDSAppColorPrimitives.Red.c300,
        danger = EDSAppColorPrimitives.Yellow.c500,
        warning = EDSAppColorPrimitives.Accent.c200,
        info = EDSAppColorPrimitives.Green.c300,
        success = EDSAppColorPrimitives.Mono.white,
        mono = EDSAppColorPrimitives.Mono.c700,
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
        secondary = EDSAppColorPrimitives.Fnac.Yellow.c500,
        secondary80 = EDSAppColorPrimitives.Fnac.Yellow.c500A80,
    ),
    gradient = ColorSchemeGradient(
        corporate = ColorTokens.Semantic.Gradient(
            zero = EDSAppColorPrimitives.Mono.c800,
            fifty = EDSAppColorPrimitives.Mono.c900,
            hundred = EDSAppColorPrimitives.Mono.c950,
        )
    ),
    button = ColorSchemeButton(
        background = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Fnac.Yellow.c500,
                hover = EDSAppColorPrimitives.Fnac.Yellow.c400,
                focused = EDSAppColorPrimitives.Fnac.Yellow.c400,
                pressed = EDSAppColorPrimitives.Fnac.Yellow.c300,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c700,
            ),
            tertiary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Fnac.Yellow.c200A20,
                hover = EDSAppColorPrimitives.Fnac.Yellow.c200A20,
                focused = EDSAppColorPrimitives.Fnac.Yellow.c200A20,
                pressed = EDSAppColorPrimitives.Fnac.Yellow.c500A80,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            secondary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Fnac.Mono.c800,
                focused = EDSAppColorPrimitives.Fnac.Mono.c800,
                pressed = EDSAppColorPrimitives.Fnac.Mono.c700,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            mono = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Fnac.Mono.c700,
                hover = EDSAppColorPrimitives.Fnac.Mono.c600,
                focused = EDSAppColorPrimitives.Fnac.Mono.c600,
                pressed = EDSAppColorPrimitives.Fnac.Mono.c500,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c800,
            )
        ),
        border = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Base.transparent,
                focused = EDSAppColorPrimitives.Base.transparent,
                pressed = EDSAppColorPrimitives.Base.transparent,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            tertiary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Fnac.Yellow.c400,
                focused = EDSAppColorPrimitives.Fnac.Yellow.c400,
                pressed = EDSAppColorPrimitives.Fnac.Yellow.c300,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c700,
            ),
            secondary = ColorTokens.Components.Button.State(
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
            )
        ),
        content = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Mono.black,
                hover = EDSAppColorPrimitives.Mono.black,
                focused = EDSAppColorPrimitives.Mono.black,
                pressed = EDSAppColorPrimitives.Mono.black,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c300,
            ),
            tertiary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                hover = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                focused = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                pressed = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c600,
            ),
            secondary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Fnac.Green.c300,
                hover = EDSAppColorPrimitives.Fnac.Green.c300,
                focused = EDSAppColorPrimitives.Fnac.Green.c300,
                pressed = EDSAppColorPrimitives.Fnac.Green.c300,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c600,
            ),
            mono = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                hover = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                focused = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                pressed = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c600,
            )
        )
    ),
    cluster = ColorSchemeCluster(
        gradient = ColorTokens.Components.Cluster.Gradient(
            echoStart = EDSAppColorPrimitives.Fnac.Mono.c900,
            echoEnd = EDSAppColorPrimitives.Fnac.Mono.c800,
            zenStart = EDSAppColorPrimitives.Fnac.Yellow.c700,
            zenEnd = EDSAppColorPrimitives.Fnac.Yellow.c800,
            cosmosStart = EDSAppColorPrimitives.Fnac.Mono.c700,
            cosmosEnd = EDSAppColorPrimitives.Fnac.Mono.c800,
        )
    ),
    progress = ColorSchemeProgress(
        background = ColorTokens.Components.Progress.Background(
            default = EDSAppColorPrimitives.Fnac.Mono.c700,
            success = EDSAppColorPrimitives.Mint.c200A20,
        ),
        content = ColorTokens.Components.Progress.Content(
            default = EDSAppColorPrimitives.Fnac.Yellow.c500,
            success = EDSAppColorPrimitives.Mint.c500,
        )
    ),
    input = ColorSchemeInput(
        background = ColorTokens.Components.Input.Background(
            default = EDSAppColorPrimitives.Fnac.Mono.c800,
            focus = EDSAppColorPrimitives.Fnac.Mono.c800,
            inactive = EDSAppColorPrimitives.Base.transparent,
            error = EDSAppColorPrimitives.Fnac.Mono.c800,
        ),
        border = ColorTokens.Components.Input.Border(
            default = EDSAppColorPrimitives.ColdGray.Graphite.c500,
            focus = EDSAppColorPrimitives.Fnac.Yellow.c500,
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
            )
        ),
        primary = ColorSchemeGlassPrimary(
            content = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Mono.white,
                hover = EDSAppColorPrimitives.Mono.white,
                focused = EDSAppColorPrimitives.Mono.white,
                pressed = EDSAppColorPrimitives.Mono.white,
                inactive = EDSAppColorPrimitives.Mono.c600,
            )
        )
    ),
    logo = ColorSchemeLogo(
        icon = EDSAppColorPrimitives.Mono.white,
        text = EDSAppColorPrimitives.Mono.white,
    ),
    tag = ColorSchemeTag(
        category = ColorSchemeTagCategory(
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Blue.c400),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Blue.c400),
        ),
        meta = ColorSchemeTagMeta(
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.ColdGray.Graphite.c10),
            ColorSchemeTagDefault(EDSAppColorPrimitives.ColdGray.Graphite.c10),
        ),
        promo = ColorSchemeTagPromo(
            background = ColorSchemeTagPromoStyle(styleOne = EDSAppColorPrimitives.Red.c900, styleTwo = EDSAppColorPrimitives.Orange.c900, styleThree = EDSAppColorPrimitives.Green.c900, styleFour = EDSAppColorPrimitives.Mono.c900),
            border = ColorSchemeTagPromoStyle(styleOne = EDSAppColorPrimitives.Red.c700, styleTwo = EDSAppColorPrimitives.Orange.c700, styleThree = EDSAppColorPrimitives.Green.c700, styleFour = EDSAppColorPrimitives.Mono.c700),
            icon = ColorSchemeTagPromoStyle(styleOne = EDSAppColorPrimitives.Red.c300, styleTwo = EDSAppColorPrimitives.Orange.c300, styleThree = EDSAppColorPrimitives.Green.c300, styleFour = EDSAppColorPrimitives.Mono.c300),
            text = ColorSchemeTagPromoStyle(styleOne = EDSAppColorPrimitives.Red.c300, styleTwo = EDSAppColorPrimitives.Orange.c300, styleThree = EDSAppColorPrimitives.Green.c300, styleFour = EDSAppColorPrimitives.Mono.c300),
        )
    )
)

/**
 * fnacEncore is its own literal, not built from fnacDark, although most values match it: page,
 * danger, warning and info containers, the primary button ladder, progress and promo tags. A
 * shared change therefore has to be made in both schemes. Encore differs in several places. It
 * uses Slate tones for subtle actions and input borders. Its container secondary, tertiary and
 * inactive backgrounds are translucent Mono.c50A10, with a white active background. focus.primary
 * is Yellow.c800. The mono button goes back to the light scheme's Mono.c100→c200→c300 background
 * with black content.
 */
val fnacEncore = EDSAppColorScheme(
    action = ColorSchemeActionGroup(
        subtle = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                selectable = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Slate.c50A10,
                    pressed = EDSAppColorPrimitives.Slate.c700,
                    hover = EDSAppColorPrimitives.Slate.c700,
                    focus = EDSAppColorPrimitives.Slate.c50A10,
                ),
                selected = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Slate.c700,
                    pressed = EDSAppColorPrimitives.Slate.c700,
                    hover = EDSAppColorPrimitives.Slate.c700,
                    focus = EDSAppColorPrimitives.Slate.c700,
                ),
                inactive = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Base.transparent,
                    pressed = EDSAppColorPrimitives.Base.transparent,
                    hover = EDSAppColorPrimitives.Base.transparent,
                    focus = EDSAppColorPrimitives.Base.transparent,
                )
            ),
            border = ColorSchemeActionBorder(
                selectable = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Accent.c500,
                    pressed = EDSAppColorPrimitives.Accent.c400,
                    hover = EDSAppColorPrimitives.Accent.c300,
                    focus = EDSAppColorPrimitives.Accent.c500,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Accent.c500,
                    pressed = EDSAppColorPrimitives.Accent.c400,
                    hover = EDSAppColorPrimitives.Accent.c300,
                    focus = EDSAppColorPrimitives.Accent.c500,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                inactive = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Slate.c700,
                    pressed = EDSAppColorPrimitives.Slate.c700,
                    hover = EDSAppColorPrimitives.Slate.c700,
                    focus = EDSAppColorPrimitives.Slate.c700,
                    inverted = EDSAppColorPrimitives.Slate.c200,
                )
            ),
            content = ColorSchemeActionContent(
                selectable = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                    pressed = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                    hover = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                    focus = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                    pressed = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                    hover = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                    focus = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                inactive = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Fnac.Mono.c500,
                    pressed = EDSAppColorPrimitives.Fnac.Mono.c500,
                    hover = EDSAppColorPrimitives.Fnac.Mono.c500,
                    focus = EDSAppColorPrimitives.Fnac.Mono.c500,
                    inverted = EDSAppColorPrimitives.Mono.white,
                )
            )
        ),
        emphasized = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                selectable = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Fnac.Yellow.c50A10,
                    pressed = EDSAppColorPrimitives.Fnac.Yellow.c50A10,
                    hover = EDSAppColorPrimitives.Fnac.Yellow.c200A20,
                    focus = EDSAppColorPrimitives.Fnac.Yellow.c50A10,
                ),
                selected = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    pressed = EDSAppColorPrimitives.Fnac.Yellow.c400,
                    hover = EDSAppColorPrimitives.Fnac.Yellow.c300,
                    focus = EDSAppColorPrimitives.Fnac.Yellow.c400,
                ),
                inactive = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Fnac.Mono.c800,
                    pressed = EDSAppColorPrimitives.Fnac.Mono.c800,
                    hover = EDSAppColorPrimitives.Fnac.Mono.c800,
                    focus = EDSAppColorPrimitives.Fnac.Mono.c800,
                )
            ),
            border = ColorSchemeActionBorder(
                selectable = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    pressed = EDSAppColorPrimitives.Fnac.Yellow.c400,
                    hover = EDSAppColorPrimitives.Fnac.Yellow.c400,
                    focus = EDSAppColorPrimitives.Fnac.Yellow.c300,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    pressed = EDSAppColorPrimitives.Fnac.Yellow.c400,
                    hover = EDSAppColorPrimitives.Fnac.Yellow.c300,
                    focus = EDSAppColorPrimitives.Fnac.Yellow.c400,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                inactive = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Slate.c50A10,
                    pressed = EDSAppColorPrimitives.Slate.c50A10,
                    hover = EDSAppColorPrimitives.Slate.c50A10,
                    focus = EDSAppColorPrimitives.Slate.c50A10,
                    inverted = EDSAppColorPrimitives.Slate.c50A10,
                )
            ),
            content = ColorSchemeActionContent(
                selectable = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Mono.white,
                    pressed = EDSAppColorPrimitives.Mono.white,
                    hover = EDSAppColorPrimitives.Mono.white,
                    focus = EDSAppColorPrimitives.Mono.white,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Mono.black,
                    pressed = EDSAppColorPrimitives.Mono.black,
                    hover = EDSAppColorPrimitives.Mono.black,
                    focus = EDSAppColorPrimitives.Mono.black,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                inactive = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Fnac.Mono.c600,
                    pressed = EDSAppColorPrimitives.Fnac.Mono.c600,
                    hover = EDSAppColorPrimitives.Fnac.Mono.c600,
                    focus = EDSAppColorPrimitives.Fnac.Mono.c600,
                    inverted = EDSAppColorPrimitives.Fnac.Mono.c600,
                )
            )
        )
    ),
    page = ColorSchemePage(
        background = ColorTokens.Semantic.Page.Background(
            primary = EDSAppColorPrimitives.Fnac.Mono.c900,
            secondary = EDSAppColorPrimitives.Fnac.Mono.c900,
            scrim = EDSAppColorPrimitives.Mono.blackA80,
            scrimPrimary = EDSAppColorPrimitives.Mono.blackA80,
            scrimSecondary = EDSAppColorPrimitives.Mono.blackA25,
        )
    ),
    container = ColorSchemeContainer(
        background = ColorTokens.Semantic.Container.Background(
            primary = EDSAppColorPrimitives.Fnac.Mono.c800,
            secondary = EDSAppColorPrimitives.Fnac.Mono.c50A10,
            tertiary = EDSAppColorPrimitives.Fnac.Mono.c50A10,
            opaque = EDSAppColorPrimitives.ColdGray.Graphite.c900,
            active = EDSAppColorPrimitives.Mono.white,
            inactive = EDSAppColorPrimitives.Fnac.Mono.c50A10,
            danger = EDSAppColorPrimitives.Red.c800,
            warning = EDSAppColorPrimitives.Yellow.c800,
            info = EDSAppColorPrimitives.Blue.c800,
            success = EDSAppColorPrimitives.Green.c800,
            accent = EDSAppColorPrimitives.Fnac.Mono.c700,
        ),
        border = ColorTokens.Semantic.Container.Border(
            primary = EDSAppColorPrimitives.Fnac.Mono.c500,
            secondary = EDSAppColorPrimitives.Fnac.Mono.c600,
            tertiary = EDSAppColorPrimitives.Fnac.Mono.c600,
            inactive = EDSAppColorPrimitives.Slate.c700,
            danger = EDSAppColorPrimitives.Red.c500,
            warning = EDSAppColorPrimitives.Yellow.c500,
            info = EDSAppColorPrimitives.Accent.c500,
            success = EDSAppColorPrimitives.Green.c500,
            accent = EDSAppColorPrimitives.Fnac.Yellow.c500,
        )
    ),
    content = ColorTokens.Semantic.Content(
        primary = EDSAppColorPrimitives.ColdGray.Graphite.c10,
        secondary = EDSAppColorPrimitives.ColdGray.Graphite.c200,
        inactive = EDSAppColorPrimitives.ColdGray.Graphite.c10,
        inverted = EDSAppColorPrimitives.Fnac.Green.c200,
        accent = EDSAppColorPrimitives.Red.c300,
        danger = EDSAppColorPrimitives.Yellow.c500,
        warning = EDSAppColorPrimitives.Accent.c200,
        info = EDSAppColorPrimitives.Green.c300,
        success = EDSAppColorPrimitives.Mono.white,
        mono = EDSAppColorPrimitives.Slate.c500,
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
        primary = EDSAppColorPrimitives.Fnac.Yellow.c800,
        secondary = EDSAppColorPrimitives.Fnac.Yellow.c500,
        secondary80 = EDSAppColorPrimitives.Fnac.Yellow.c500A80,
    ),
    gradient = ColorSchemeGradient(
        corporate = ColorTokens.Semantic.Gradient(
            zero = EDSAppColorPrimitives.Mono.c800,
            fifty = EDSAppColorPrimitives.Mono.c900,
            hundred = EDSAppColorPrimitives.Mono.c950,
        )
    ),
    button = ColorSchemeButton(
        background = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Fnac.Yellow.c500,
                hover = EDSAppColorPrimitives.Fnac.Yellow.c400,
                focused = EDSAppColorPrimitives.Fnac.Yellow.c400,
                pressed = EDSAppColorPrimitives.Fnac.Yellow.c300,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c700,
            ),
            tertiary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Fnac.Yellow.c200A20,
                hover = EDSAppColorPrimitives.Fnac.Yellow.c200A20,
                focused = EDSAppColorPrimitives.Fnac.Yellow.c200A20,
                pressed = EDSAppColorPrimitives.Fnac.Yellow.c500A80,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            secondary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Fnac.Mono.c700,
                focused = EDSAppColorPrimitives.Fnac.Mono.c700,
                pressed = EDSAppColorPrimitives.Fnac.Mono.c600,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            mono = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Fnac.Mono.c100,
                hover = EDSAppColorPrimitives.Fnac.Mono.c200,
                focused = EDSAppColorPrimitives.Fnac.Mono.c200,
                pressed = EDSAppColorPrimitives.Fnac.Mono.c300,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c800,
            )
        ),
        border = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Base.transparent,
                focused = EDSAppColorPrimitives.Base.transparent,
                pressed = EDSAppColorPrimitives.Base.transparent,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            tertiary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Fnac.Yellow.c400,
                focused = EDSAppColorPrimitives.Fnac.Yellow.c400,
                pressed = EDSAppColorPrimitives.Fnac.Yellow.c300,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c700,
            ),
            secondary = ColorTokens.Components.Button.State(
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
            )
        ),
        content = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Mono.black,
                hover = EDSAppColorPrimitives.Mono.black,
                focused = EDSAppColorPrimitives.Mono.black,
                pressed = EDSAppColorPrimitives.Mono.black,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c300,
            ),
            tertiary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                hover = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                focused = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                pressed = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c600,
            ),
            secondary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Fnac.Green.c100,
                hover = EDSAppColorPrimitives.Fnac.Green.c100,
                focused = EDSAppColorPrimitives.Fnac.Green.c100,
                pressed = EDSAppColorPrimitives.Fnac.Green.c100,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c600,
            ),
            mono = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Mono.black,
                hover = EDSAppColorPrimitives.Mono.black,
                focused = EDSAppColorPrimitives.Mono.black,
                pressed = EDSAppColorPrimitives.Mono.black,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c600,
            )
        )
    ),
    cluster = ColorSchemeCluster(
        gradient = ColorTokens.Components.Cluster.Gradient(
            echoStart = EDSAppColorPrimitives.Fnac.Mono.c900,
            echoEnd = EDSAppColorPrimitives.Fnac.Mono.c800,
            zenStart = EDSAppColorPrimitives.Fnac.Yellow.c700,
            zenEnd = EDSAppColorPrimitives.Fnac.Yellow.c800,
            cosmosStart = EDSAppColorPrimitives.Fnac.Mono.c700,
            cosmosEnd = EDSAppColorPrimitives.Fnac.Mono.c800,
        )
    ),
    progress = ColorSchemeProgress(
        background = ColorTokens.Components.Progress.Background(
            default = EDSAppColorPrimitives.Fnac.Mono.c700,
            success = EDSAppColorPrimitives.Mint.c200A20,
        ),
        content = ColorTokens.Components.Progress.Content(
            default = EDSAppColorPrimitives.Fnac.Yellow.c500,
            success = EDSAppColorPrimitives.Mint.c500,
        )
    ),
    input = ColorSchemeInput(
        background = ColorTokens.Components.Input.Background(
            default = EDSAppColorPrimitives.Fnac.Mono.c800,
            focus = EDSAppColorPrimitives.Fnac.Mono.c800,
            inactive = EDSAppColorPrimitives.Base.transparent,
            error = EDSAppColorPrimitives.Fnac.Mono.c800,
        ),
        border = ColorTokens.Components.Input.Border(
            default = EDSAppColorPrimitives.Slate.c200A20,
            focus = EDSAppColorPrimitives.Fnac.Yellow.c500,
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
            )
        ),
        primary = ColorSchemeGlassPrimary(
            content = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Mono.white,
                hover = EDSAppColorPrimitives.Mono.white,
                focused = EDSAppColorPrimitives.Mono.white,
                pressed = EDSAppColorPrimitives.Mono.white,
                inactive = EDSAppColorPrimitives.Slate.c500,
            )
        )
    ),
    logo = ColorSchemeLogo(
        icon = EDSAppColorPrimitives.Mono.white,
        text = EDSAppColorPrimitives.Mono.white,
    ),
    tag = ColorSchemeTag(
        category = ColorSchemeTagCategory(
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Blue.c400),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Blue.c400),
        ),
        meta = ColorSchemeTagMeta(
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Mono.white),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Mono.white),
        ),
        promo = ColorSchemeTagPromo(
            background = ColorSchemeTagPromoStyle(styleOne = EDSAppColorPrimitives.Red.c900, styleTwo = EDSAppColorPrimitives.Orange.c900, styleThree = EDSAppColorPrimitives.Green.c900, styleFour = EDSAppColorPrimitives.Mono.c900),
            border = ColorSchemeTagPromoStyle(styleOne = EDSAppColorPrimitives.Red.c700, styleTwo = EDSAppColorPrimitives.Orange.c700, styleThree = EDSAppColorPrimitives.Green.c700, styleFour = EDSAppColorPrimitives.Mono.c700),
            icon = ColorSchemeTagPromoStyle(styleOne = EDSAppColorPrimitives.Red.c300, styleTwo = EDSAppColorPrimitives.Orange.c300, styleThree = EDSAppColorPrimitives.Green.c300, styleFour = EDSAppColorPrimitives.Mono.c300),
            text = ColorSchemeTagPromoStyle(styleOne = EDSAppColorPrimitives.Red.c300, styleTwo = EDSAppColorPrimitives.Orange.c300, styleThree = EDSAppColorPrimitives.Green.c300, styleFour = EDSAppColorPrimitives.Mono.c300),
        )
    )
)
