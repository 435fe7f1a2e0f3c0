package com.dravirix.moa.android.core.ui.theme.tokens.color

import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives

/**
 * Light scheme. It is one top-level value of type EDSAppColorScheme, built once and shared by
 * every reader. Being `internal`, it can only be referenced from inside this module. Every slot is
 * filled from EDSAppColorPrimitives, so a colour change belongs in the primitives unless only this
 * one role should move.
 */
internal val dravirixLight: EDSAppColorScheme = EDSAppColorScheme(
    action = ColorSchemeActionGroup(
        primary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                // Default
                default = ColorTokens.Semantic.Action.Background(
                    container = EDSAppColorPrimitives.Mono.white,
                    content = EDSAppColorPrimitives.Accent.c50,
                    glow = EDSAppColorPrimitives.Accent.c50,
                    glass = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                pressed = ColorTokens.Semantic.Action.Background(
                    container = EDSAppColorPrimitives.Accent.c50,
                    content = EDSAppColorPrimitives.Accent.c50,
                    glow = EDSAppColorPrimitives.Accent.c50,
                    glass = EDSAppColorPrimitives.Accent.c50,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Background(
                    container = EDSAppColorPrimitives.Base.transparent,
                    content = EDSAppColorPrimitives.Base.transparent,
                    glow = EDSAppColorPrimitives.Base.transparent,
                    glass = EDSAppColorPrimitives.Base.transparent,
                ),
            ),
            border = ColorSchemeActionBorder(
                // Default
                default = ColorTokens.Semantic.Action.Border(
                    container = EDSAppColorPrimitives.Accent.c500,
                    content = EDSAppColorPrimitives.Accent.c600,
                    glow = EDSAppColorPrimitives.Accent.c700,
                    glass = EDSAppColorPrimitives.Accent.c500,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                pressed = ColorTokens.Semantic.Action.Border(
                    container = EDSAppColorPrimitives.Accent.c500,
                    content = EDSAppColorPrimitives.Accent.c600,
                    glow = EDSAppColorPrimitives.Accent.c700,
                    glass = EDSAppColorPrimitives.Accent.c500,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Border(
                    container = EDSAppColorPrimitives.Mono.c200,
                    content = EDSAppColorPrimitives.Mono.c200,
                    glow = EDSAppColorPrimitives.Mono.c200,
                    glass = EDSAppColorPrimitives.Mono.c200,
                    interactive = EDSAppColorPrimitives.Mono.c200,
                ),
            ),
            content = ColorSchemeActionContent(
                // Default
                default = ColorTokens.Semantic.Action.Content(
                    container = EDSAppColorPrimitives.Accent.c900,
                    content = EDSAppColorPrimitives.Accent.c900,
                    glow = EDSAppColorPrimitives.Accent.c900,
                    glass = EDSAppColorPrimitives.Accent.c900,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                pressed = ColorTokens.Semantic.Action.Content(
                    container = EDSAppColorPrimitives.Accent.c900,
                    content = EDSAppColorPrimitives.Accent.c900,
                    glow = EDSAppColorPrimitives.Accent.c900,
                    glass = EDSAppColorPrimitives.Accent.c900,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Content(
                    container = EDSAppColorPrimitives.Mono.c300,
                    content = EDSAppColorPrimitives.Mono.c300,
                    glow = EDSAppColorPrimitives.Mono.c300,
                    glass = EDSAppColorPrimitives.Mono.c300,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
            ),
        ),
        secondary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                // Default
                default = ColorTokens.Semantic.Action.Background(
                    container = EDSAppColorPrimitives.Accent.c50,
                    content = EDSAppColorPrimitives.Accent.c100,
                    glow = EDSAppColorPrimitives.Accent.c100,
                    glass = EDSAppColorPrimitives.Accent.c100,
                ),
                // Pressed
                pressed = ColorTokens.Semantic.Action.Background(
                    container = EDSAppColorPrimitives.Accent.c500,
                    content = EDSAppColorPrimitives.Accent.c600,
                    glow = EDSAppColorPrimitives.Accent.c700,
                    glass = EDSAppColorPrimitives.Accent.c600,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Background(
                    container = EDSAppColorPrimitives.Mono.c100,
                    content = EDSAppColorPrimitives.Mono.c100,
                    glow = EDSAppColorPrimitives.Mono.c100,
                    glass = EDSAppColorPrimitives.Mono.c100,
                ),
            ),
            border = ColorSchemeActionBorder(
                // Default
                default = ColorTokens.Semantic.Action.Border(
                    container = EDSAppColorPrimitives.Accent.c300,
                    content = EDSAppColorPrimitives.Accent.c600,
                    glow = EDSAppColorPrimitives.Accent.c700,
                    glass = EDSAppColorPrimitives.Accent.c600,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                pressed = ColorTokens.Semantic.Action.Border(
                    container = EDSAppColorPrimitives.Accent.c500,
                    content = EDSAppColorPrimitives.Accent.c600,
                    glow = EDSAppColorPrimitives.Accent.c700,
                    glass = EDSAppColorPrimitives.Accent.c600,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Border(
                    container = EDSAppColorPrimitives.Mono.c200,
                    content = EDSAppColorPrimitives.Mono.c200,
                    glow = EDSAppColorPrimitives.Mono.c200,
                    glass = EDSAppColorPrimitives.Mono.c200,
                    interactive = EDSAppColorPrimitives.Mono.c200,
                ),
            ),
            content = ColorSchemeActionContent(
                // Default
                default = ColorTokens.Semantic.Action.Content(
                    container = EDSAppColorPrimitives.Accent.c900,
                    content = EDSAppColorPrimitives.Accent.c900,
                    glow = EDSAppColorPrimitives.Accent.c900,
                    glass = EDSAppColorPrimitives.Accent.c900,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                pressed = ColorTokens.Semantic.Action.Content(
                    container = EDSAppColorPrimitives.Accent.c50,
                    content = EDSAppColorPrimitives.Accent.c50,
                    glow = EDSAppColorPrimitives.Accent.c50,
                    glass = EDSAppColorPrimitives.Accent.c50,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Content(
                    container = EDSAppColorPrimitives.Mono.c300,
                    content = EDSAppColorPrimitives.Mono.c300,
                    glow = EDSAppColorPrimitives.Mono.c300,
                    glass = EDSAppColorPrimitives.Mono.c300,
                    interactive = EDSAppColorPrimitives.Mono.c300,
                ),
            ),
        ),
    ),
    page = ColorSchemePage(
        background = ColorTokens.Semantic.Page.Background(
            primary = EDSAppColorPrimitives.ColdGray.Fog.c10,
            secondary = EDSAppColorPrimitives.ColdGray.Fog.c100,
            pageModal = EDSAppColorPrimitives.Mono.blackA80,
            drawerModal = EDSAppColorPrimitives.Mono.blackA80,
            detailModal = EDSAppColorPrimitives.Mono.blackA25,
        ),
    ),
    container = ColorSchemeContainer(
        background = ColorTokens.Semantic.Container.Background(
            neutral = EDSAppColorPrimitives.ColdGray.Fog.c10,
            overlay = EDSAppColorPrimitives.ColdGray.Fog.c100,
            disabled = EDSAppColorPrimitives.ColdGray.Fog.c200,
            shimmer = EDSAppColorPrimitives.ColdGray.Fog.c100,
            inverse = EDSAppColorPrimitives.Mono.c25,
            glass = EDSAppColorPrimitives.Mono.c25,
            danger = EDSAppColorPrimitives.Red.c100,
            warning = EDSAppColorPrimitives.Yellow.c100,
            info = EDSAppColorPrimitives.Accent.c100,
            success = EDSAppColorPrimitives.Green.c50,
            special = EDSAppColorPrimitives.Accent.c50,
        ),
        border = ColorTokens.Semantic.Container.Border(
            primary = EDSAppColorPrimitives.ColdGray.Fog.c600,
            secondary = EDSAppColorPrimitives.ColdGray.Fog.c300,
            tertiary = EDSAppColorPrimitives.ColdGray.Fog.c200,
            inverse = EDSAppColorPrimitives.Mono.c200,
            danger = EDSAppColorPrimitives.Red.c500,
            warning = EDSAppColorPrimitives.Yellow.c500,
            info = EDSAppColorPrimitives.Accent.c500,
            success = EDSAppColorPrimitives.Green.c500,
            special = EDSAppColorPrimitives.Accent.c500,
        )
    ),
    content = ColorTokens.Semantic.Content(
        primary = EDSAppColorPrimitives.ColdGray.Fog.c950,
        secondary = EDSAppColorPrimitives.ColdGray.Fog.c900,
        inverse = EDSAppColorPrimitives.ColdGray.Graphite.c10,
        special = EDSAppColorPrimitives.Accent.c500,
        danger = EDSAppColorPrimitives.Red.c800,
        warning = EDSAppColorPrimitives.Yellow.c800,
        info = EDSAppColorPrimitives.Accent.c700,
        success = EDSAppColorPrimitives.Green.c700,
        glass = EDSAppColorPrimitives.Mono.black,
        quiet = EDSAppColorPrimitives.Mono.c300,
        disabled = EDSAppColorPrimitives.Mint.c500,
        scaled = ColorTokens.Semantic.ContentScale(
            default = EDSAppColorPrimitives.Mono.black,
            lv1 = EDSAppColorPrimitives.Blue.c600,
            lv2 = EDSAppColorPrimitives.Red.c600,
            lv3 = EDSAppColorPrimitives.Yellow.c600,
            lv4 = EDSAppColorPrimitives.Orange.c600,
            lv5 = EDSAppColorPrimitives.Mint.c600,
            lv6 = EDSAppColorPrimitives.Petrol.c600,
        ),
        rating = ColorTokens.Semantic.ContentRating(
            quiet = EDSAppColorPrimitives.ColdGray.Fog.c200,
            filled = EDSAppColorPrimitives.Orange.c500,
        ),
        contentScale = ColorTokens.Semantic.ContentScale(
            default = EDSAppColorPrimitives.Mono.black,
            lv1 = EDSAppColorPrimitives.Blue.c600,
            lv2 = EDSAppColorPrimitives.Red.c600,
            lv3 = EDSAppColorPrimitives.Yellow.c600,
            lv4 = EDSAppColorPrimitives.Orange.c600,
            lv5 = EDSAppColorPrimitives.Mint.c600,
            lv6 = EDSAppColorPrimitives.Petrol.c600,
        )
    ),
    focus = ColorTokens.Semantic.Focus(
        inner = EDSAppColorPrimitives.Mono.white,
        primary = EDSAppColorPrimitives.Accent.c500,
        glow = EDSAppColorPrimitives.Accent.c500A80
    ),
    gradient = ColorSchemeGradient(
        basic = ColorTokens.Semantic.Gradient(
            primary = EDSAppColorPrimitives.Night.c400,
            secondary = EDSAppColorPrimitives.Night.c600,
            tertiary = EDSAppColorPrimitives.Night.c700
        )
    ),

    button = ColorSchemeButton(
        default = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Accent.c500,
                injectedActive = EDSAppColorPrimitives.Accent.c600,
                injectedHover = EDSAppColorPrimitives.Accent.c600,
                injectedClick = EDSAppColorPrimitives.Accent.c700,
                injectedDisabled = EDSAppColorPrimitives.ColdGray.Fog.c100
            ),
            secondary = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Accent.c50,
                injectedActive = EDSAppColorPrimitives.Accent.c50,
                injectedHover = EDSAppColorPrimitives.Accent.c50,
                injectedClick = EDSAppColorPrimitives.Accent.c100,
                injectedDisabled = EDSAppColorPrimitives.Base.transparent
            ),
            text = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Base.transparent,
                injectedActive = EDSAppColorPrimitives.Accent.c50,
                injectedHover = EDSAppColorPrimitives.Accent.c50,
                injectedClick = EDSAppColorPrimitives.Accent.c100,
                injectedDisabled = EDSAppColorPrimitives.Base.transparent
            ),
            tonal = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.ColdGray.Fog.c100,
                injectedActive = EDSAppColorPrimitives.ColdGray.Fog.c200,
                injectedHover = EDSAppColorPrimitives.ColdGray.Fog.c200,
                injectedClick = EDSAppColorPrimitives.ColdGray.Fog.c300,
                injectedDisabled = EDSAppColorPrimitives.ColdGray.Fog.c10
            ),
        ),
        glass = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Base.transparent,
                injectedActive = EDSAppColorPrimitives.Base.transparent,
                injectedHover = EDSAppColorPrimitives.Base.transparent,
                injectedClick = EDSAppColorPrimitives.Base.transparent,
                injectedDisabled = EDSAppColorPrimitives.Base.transparent
            ),
            secondary = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Base.transparent,
                injectedActive = EDSAppColorPrimitives.Accent.c600,
                injectedHover = EDSAppColorPrimitives.Accent.c600,
                injectedClick = EDSAppColorPrimitives.Accent.c700,
                injectedDisabled = EDSAppColorPrimitives.ColdGray.Fog.c100
            ),
            text = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Base.transparent,
                injectedActive = EDSAppColorPrimitives.Base.transparent,
                injectedHover = EDSAppColorPrimitives.Base.transparent,
                injectedClick = EDSAppColorPrimitives.Base.transparent,
                injectedDisabled = EDSAppColorPrimitives.Base.transparent
            ),
            tonal = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Base.transparent,
                injectedActive = EDSAppColorPrimitives.Base.transparent,
                injectedHover = EDSAppColorPrimitives.Base.transparent,
                injectedClick = EDSAppColorPrimitives.Base.transparent,
                injectedDisabled = EDSAppColorPrimitives.Base.transparent
            ),
        ),
        glassIcon = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.ColdGray.Fog.c10,
                injectedActive = EDSAppColorPrimitives.ColdGray.Fog.c10,
                injectedHover = EDSAppColorPrimitives.ColdGray.Fog.c10,
                injectedClick = EDSAppColorPrimitives.ColdGray.Fog.c10,
                injectedDisabled = EDSAppColorPrimitives.ColdGray.Fog.c400
            ),
            secondary = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Accent.c500,
                injectedActive = EDSAppColorPrimitives.Accent.c600,
                injectedHover = EDSAppColorPrimitives.Accent.c600,
                injectedClick = EDSAppColorPrimitives.Accent.c700,
                injectedDisabled = EDSAppColorPrimitives.ColdGray.Fog.c400
            ),
            text = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Accent.c500,
                injectedActive = EDSAppColorPrimitives.Accent.c600,
                injectedHover = EDSAppColorPrimitives.Accent.c600,
                injectedClick = EDSAppColorPrimitives.Accent.c700,
                injectedDisabled = EDSAppColorPrimitives.ColdGray.Fog.c400
            ),
            tonal = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.ColdGray.Fog.c950,
                injectedActive = EDSAppColorPrimitives.ColdGray.Fog.c950,
                injectedHover = EDSAppColorPrimitives.ColdGray.Fog.c950,
                injectedClick = EDSAppColorPrimitives.ColdGray.Fog.c950,
                injectedDisabled = EDSAppColorPrimitives.ColdGray.Fog.c300
            ),
        ),
    ),
    cluster = ColorSchemeCluster(
        default = ColorTokens.Components.Cluster.Gradient(
            red = EDSAppColorPrimitives.Petrol.c500,
            redLight = EDSAppColorPrimitives.Petrol.c300,
            green = EDSAppColorPrimitives.Forest.c500,
            greenLight = EDSAppColorPrimitives.Forest.c300,
            blue = EDSAppColorPrimitives.Night.c500,
            blueLight = EDSAppColorPrimitives.Night.c300
        )
    ),
    progress = ColorSchemeProgress(
        background = ColorTokens.Components.Progress.Background(
            primary = EDSAppColorPrimitives.Accent.c200A20,
            special = EDSAppColorPrimitives.Mint.c200A20
        ),
        content = ColorTokens.Components.Progress.Content(
            primary = EDSAppColorPrimitives.Accent.c500,
            special = EDSAppColorPrimitives.Mint.c500
        ),
    ),
    input = ColorSchemeInput(
        background = ColorTokens.Components.Input.Background(
            enabled = EDSAppColorPrimitives.ColdGray.Fog.c10,
            enabledHover = EDSAppColorPrimitives.ColdGray.Fog.c10,
            disabled = EDSAppColorPrimitives.Base.transparent,
            readOnly = EDSAppColorPrimitives.ColdGray.Fog.c10,
        ),
        border = ColorTokens.Components.Input.Border(
            enabled = EDSAppColorPrimitives.ColdGray.Fog.c600,
            focus = EDSAppColorPrimitives.Accent.c500,
            disabled = EDSAppColorPrimitives.ColdGray.Fog.c200,
            error = EDSAppColorPrimitives.Red.c500,
        ),
        content = ColorTokens.Components.Input.Content(
            enabled = EDSAppColorPrimitives.ColdGray.Fog.c900,
            enabledHover = EDSAppColorPrimitives.ColdGray.Fog.c950,
            disabled = EDSAppColorPrimitives.ColdGray.Fog.c950,
            placeholder = EDSAppColorPrimitives.ColdGray.Fog.c400,
            error = EDSAppColorPrimitives.Red.c500,
        )
    ),
    glass = ColorSchemeGlass(
        background = ColorTokens.Components.Button.State(
            injected = EDSAppColorPrimitives.Mono.blackA25,
            injectedActive = EDSAppColorPrimitives.Mono.blackA25,
            injectedHover = EDSAppColorPrimitives.Mono.blackA25,
            injectedClick = EDSAppColorPrimitives.Mono.blackA25,
            injectedDisabled = EDSAppColorPrimitives.Mono.blackA25
        ),
        border = ColorSchemeGlassBorder(
            default = ColorSchemeGlassBorderDefault(
                bottom = EDSAppColorPrimitives.Mono.white,
                top = EDSAppColorPrimitives.Base.transparent,
                left = EDSAppColorPrimitives.Base.transparent,
                right = EDSAppColorPrimitives.Mono.white,
            ),
            pressed = ColorSchemeGlassBorderPressed(
                bottom = EDSAppColorPrimitives.Mono.white,
                top = EDSAppColorPrimitives.Base.transparent,
                left = EDSAppColorPrimitives.Base.transparent,
                right = EDSAppColorPrimitives.Mono.white,
            ),
            inactive = ColorSchemeGlassBorderInactive(
                top = EDSAppColorPrimitives.Base.transparent,
                left = EDSAppColorPrimitives.Base.transparent
            ),
        ),
        primary = ColorSchemeGlassPrimary(
            default = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Mono.white,
                injectedActive = EDSAppColorPrimitives.Mono.white,
                injectedHover = EDSAppColorPrimitives.Mono.white,
                injectedClick = EDSAppColorPrimitives.Mono.white,
                injectedDisabled = EDSAppColorPrimitives.Mono.c300
            )
        ),
    ),
    logo = ColorSchemeLogo(
        background = EDSAppColorPrimitives.Base.yellow,
        foreground = EDSAppColorPrimitives.Base.blue
    ),
    tag = ColorSchemeTag(
        category = ColorSchemeTagCategory(
            vipBackground = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.Base.transparent),
            preSaleBackground = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.Base.transparent),
            vipGradientStart = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.Blue.c700),
            preSaleGradientStart = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.Blue.c700),
        ),
        meta = ColorSchemeTagMeta(
            sale = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.Base.transparent),
            soldOut = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.Base.transparent),
            cancelBackground = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.ColdGray.Fog.c950),
            cancelText = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.ColdGray.Fog.c950),
        ),
        promo = ColorSchemeTagPromo(
            default = ColorSchemeTagPromoStyle(
                background = EDSAppColorPrimitives.Red.c50,
                gradientStart = EDSAppColorPrimitives.Orange.c50,
                gradientEnd = EDSAppColorPrimitives.Green.c50,
                text = EDSAppColorPrimitives.Mono.c50,
            ),
            hover = ColorSchemeTagPromoStyle(
                background = EDSAppColorPrimitives.Red.c200,
                gradientStart = EDSAppColorPrimitives.Orange.c200,
                gradientEnd = EDSAppColorPrimitives.Green.c200,
                text = EDSAppColorPrimitives.Mono.c200,
            ),
            click = ColorSchemeTagPromoStyle(
                background = EDSAppColorPrimitives.Red.c600,
                gradientStart = EDSAppColorPrimitives.Orange.c700,
                gradientEnd = EDSAppColorPrimitives.Green.c600,
                text = EDSAppColorPrimitives.Mono.c700,
            ),
            dotsActive = ColorSchemeTagPromoStyle(
                background = EDSAppColorPrimitives.Red.c600,
                gradientStart = EDSAppColorPrimitives.Orange.c700,
                gradientEnd = EDSAppColorPrimitives.Green.c600,
                text = EDSAppColorPrimitives.Mono.c600,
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
        primary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                // Default
                default = ColorTokens.Semantic.Action.Background(
                    container = EDSAppColorPrimitives.Mono.black,
                    content = EDSAppColorPrimitives.Mono.c900,
                    glow = EDSAppColorPrimitives.Mono.c900,
                    glass = EDSAppColorPrimitives.Mono.black,
                ),
                // Pressed
                pressed = ColorTokens.Semantic.Action.Background(
                    container = EDSAppColorPrimitives.Mono.c900,
                    content = EDSAppColorPrimitives.Mono.c900,
                    glow = EDSAppColorPrimitives.Mono.c900,
                    glass = EDSAppColorPrimitives.Mono.c900,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Background(
                    container = EDSAppColorPrimitives.Base.transparent,
                    content = EDSAppColorPrimitives.Base.transparent,
                    glow = EDSAppColorPrimitives.Base.transparent,
                    glass = EDSAppColorPrimitives.Base.transparent,
                ),
            ),
            border = ColorSchemeActionBorder(
                // Default
                default = ColorTokens.Semantic.Action.Border(
                    container = EDSAppColorPrimitives.Accent.c500,
                    content = EDSAppColorPrimitives.Accent.c400,
                    glow = EDSAppColorPrimitives.Accent.c300,
                    glass = EDSAppColorPrimitives.Accent.c500,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                pressed = ColorTokens.Semantic.Action.Border(
                    container = EDSAppColorPrimitives.Accent.c500,
                    content = EDSAppColorPrimitives.Accent.c400,
                    glow = EDSAppColorPrimitives.Accent.c300,
                    glass = EDSAppColorPrimitives.Accent.c500,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Border(
                    container = EDSAppColorPrimitives.Mono.c800,
                    content = EDSAppColorPrimitives.Mono.c800,
                    glow = EDSAppColorPrimitives.Mono.c800,
                    glass = EDSAppColorPrimitives.Mono.c800,
                    interactive = EDSAppColorPrimitives.Mono.c200,
                ),
            ),
            content = ColorSchemeActionContent(
                // Default
                default = ColorTokens.Semantic.Action.Content(
                    container = EDSAppColorPrimitives.Accent.c50,
                    content = EDSAppColorPrimitives.Accent.c50,
                    glow = EDSAppColorPrimitives.Accent.c50,
                    glass = EDSAppColorPrimitives.Accent.c50,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                pressed = ColorTokens.Semantic.Action.Content(
                    container = EDSAppColorPrimitives.Accent.c50,
                    content = EDSAppColorPrimitives.Accent.c50,
                    glow = EDSAppColorPrimitives.Accent.c50,
                    glass = EDSAppColorPrimitives.Accent.c50,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Content(
                    container = EDSAppColorPrimitives.Mono.c700,
                    content = EDSAppColorPrimitives.Mono.c700,
                    glow = EDSAppColorPrimitives.Mono.c700,
                    glass = EDSAppColorPrimitives.Mono.c700,
                    interactive = EDSAppColorPrimitives.Mono.c700,
                ),
            ),
        ),
        secondary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                // Default
                default = ColorTokens.Semantic.Action.Background(
                    container = EDSAppColorPrimitives.Accent.c50A10,
                    content = EDSAppColorPrimitives.Mono.c900,
                    glow = EDSAppColorPrimitives.Mono.c800,
                    glass = EDSAppColorPrimitives.Mono.c900,
                ),
                // Pressed
                pressed = ColorTokens.Semantic.Action.Background(
                    container = EDSAppColorPrimitives.Accent.c500,
                    content = EDSAppColorPrimitives.Accent.c400,
                    glow = EDSAppColorPrimitives.Accent.c300,
                    glass = EDSAppColorPrimitives.Accent.c400,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Background(
                    container = EDSAppColorPrimitives.Mono.c900,
                    content = EDSAppColorPrimitives.Mono.c900,
                    glow = EDSAppColorPrimitives.Mono.c900,
                    glass = EDSAppColorPrimitives.Mono.c900,
                ),
            ),
            border = ColorSchemeActionBorder(
                // Default
                default = ColorTokens.Semantic.Action.Border(
                    container = EDSAppColorPrimitives.Accent.c500A80,
                    content = EDSAppColorPrimitives.Accent.c400,
                    glow = EDSAppColorPrimitives.Accent.c300,
                    glass = EDSAppColorPrimitives.Accent.c400,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                pressed = ColorTokens.Semantic.Action.Border(
                    container = EDSAppColorPrimitives.Accent.c500,
                    content = EDSAppColorPrimitives.Accent.c400,
                    glow = EDSAppColorPrimitives.Accent.c300,
                    glass = EDSAppColorPrimitives.Accent.c400,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Border(
                    container = EDSAppColorPrimitives.Mono.c800,
                    content = EDSAppColorPrimitives.Mono.c800,
                    glow = EDSAppColorPrimitives.Mono.c800,
                    glass = EDSAppColorPrimitives.Mono.c800,
                    interactive = EDSAppColorPrimitives.Mono.c800,
                ),
            ),
            content = ColorSchemeActionContent(
                // Default
                default = ColorTokens.Semantic.Action.Content(
                    container = EDSAppColorPrimitives.Accent.c50,
                    content = EDSAppColorPrimitives.Accent.c50,
                    glow = EDSAppColorPrimitives.Accent.c50,
                    glass = EDSAppColorPrimitives.Accent.c50,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                pressed = ColorTokens.Semantic.Action.Content(
                    container = EDSAppColorPrimitives.Accent.c50,
                    content = EDSAppColorPrimitives.Accent.c50,
                    glow = EDSAppColorPrimitives.Accent.c50,
                    glass = EDSAppColorPrimitives.Accent.c50,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Content(
                    container = EDSAppColorPrimitives.Mono.c800,
                    content = EDSAppColorPrimitives.Mono.c800,
                    glow = EDSAppColorPrimitives.Mono.c800,
                    glass = EDSAppColorPrimitives.Mono.c800,
                    interactive = EDSAppColorPrimitives.Mono.c800,
                ),
            ),
        ),
    ),
    page = ColorSchemePage(
        background = ColorTokens.Semantic.Page.Background(
            primary = EDSAppColorPrimitives.ColdGray.Graphite.c900,
            secondary = EDSAppColorPrimitives.ColdGray.Graphite.c900,
            pageModal = EDSAppColorPrimitives.Mono.blackA80,
            drawerModal = EDSAppColorPrimitives.Mono.blackA80,
            detailModal = EDSAppColorPrimitives.Mono.blackA25,
        ),
    ),
    container = ColorSchemeContainer(
        background = ColorTokens.Semantic.Container.Background(
            neutral = EDSAppColorPrimitives.ColdGray.Graphite.c800,
            overlay = EDSAppColorPrimitives.ColdGray.Graphite.c700,
            disabled = EDSAppColorPrimitives.ColdGray.Graphite.c700,
            shimmer = EDSAppColorPrimitives.ColdGray.Graphite.c900,
            inverse = EDSAppColorPrimitives.Mono.c800,
            glass = EDSAppColorPrimitives.Mono.c800,
            danger = EDSAppColorPrimitives.Red.c800,
            warning = EDSAppColorPrimitives.Yellow.c800,
            info = EDSAppColorPrimitives.Blue.c800,
            success = EDSAppColorPrimitives.Green.c800,
            special = EDSAppColorPrimitives.ColdGray.Graphite.c700,
        ),
        border = ColorTokens.Semantic.Container.Border(
            primary = EDSAppColorPrimitives.ColdGray.Graphite.c400,
            secondary = EDSAppColorPrimitives.ColdGray.Graphite.c500,
            tertiary = EDSAppColorPrimitives.ColdGray.Graphite.c600,
            inverse = EDSAppColorPrimitives.Mono.c800,
            danger = EDSAppColorPrimitives.Red.c500,
            warning = EDSAppColorPrimitives.Yellow.c500,
            info = EDSAppColorPrimitives.Accent.c500,
            success = EDSAppColorPrimitives.Green.c500,
            special = EDSAppColorPrimitives.Accent.c300,
        )
    ),
    content = ColorTokens.Semantic.Content(
        primary = EDSAppColorPrimitives.ColdGray.Graphite.c10,
        secondary = EDSAppColorPrimitives.ColdGray.Graphite.c200,
        inverse = EDSAppColorPrimitives.ColdGray.Graphite.c10,
        special = EDSAppColorPrimitives.Accent.c300,
        danger = EDSAppColorPrimitives.Red.c300,
        warning = EDSAppColorPrimitives.Yellow.c500,
        info = EDSAppColorPrimitives.Accent.c200,
        success = EDSAppColorPrimitives.Green.c300,
        glass = EDSAppColorPrimitives.Mono.white,
        quiet = EDSAppColorPrimitives.Mono.c700,
        disabled = EDSAppColorPrimitives.Mint.c500,
        scaled = ColorTokens.Semantic.ContentScale(
            default = EDSAppColorPrimitives.Mono.white,
            lv1 = EDSAppColorPrimitives.Blue.c400,
            lv2 = EDSAppColorPrimitives.Red.c400,
            lv3 = EDSAppColorPrimitives.Yellow.c400,
            lv4 = EDSAppColorPrimitives.Orange.c400,
            lv5 = EDSAppColorPrimitives.Mint.c400,
            lv6 = EDSAppColorPrimitives.Petrol.c400,
        ),
        rating = ColorTokens.Semantic.ContentRating(
            quiet = EDSAppColorPrimitives.ColdGray.Graphite.c700,
            filled = EDSAppColorPrimitives.Orange.c500,
        ),
        contentScale = ColorTokens.Semantic.ContentScale(
            default = EDSAppColorPrimitives.Mono.white,
            lv1 = EDSAppColorPrimitives.Blue.c400,
            lv2 = EDSAppColorPrimitives.Red.c400,
            lv3 = EDSAppColorPrimitives.Yellow.c400,
            lv4 = EDSAppColorPrimitives.Orange.c400,
            lv5 = EDSAppColorPrimitives.Mint.c400,
            lv6 = EDSAppColorPrimitives.Petrol.c400,
        )
    ),
    focus = ColorTokens.Semantic.Focus(
        inner = EDSAppColorPrimitives.Mono.black,
        primary = EDSAppColorPrimitives.Accent.c500,
        glow = EDSAppColorPrimitives.Accent.c500A80
    ),
    gradient = ColorSchemeGradient(
        basic = ColorTokens.Semantic.Gradient(
            primary = EDSAppColorPrimitives.Night.c400,
            secondary = EDSAppColorPrimitives.Night.c600,
            tertiary = EDSAppColorPrimitives.Night.c700
        )
    ),
    button = ColorSchemeButton(
        default = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Accent.c500,
                injectedActive = EDSAppColorPrimitives.Accent.c400,
                injectedHover = EDSAppColorPrimitives.Accent.c400,
                injectedClick = EDSAppColorPrimitives.Accent.c300,
                injectedDisabled = EDSAppColorPrimitives.ColdGray.Graphite.c700
            ),
            secondary = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Accent.c50A10,
                injectedActive = EDSAppColorPrimitives.Accent.c50A10,
                injectedHover = EDSAppColorPrimitives.Accent.c50A10,
                injectedClick = EDSAppColorPrimitives.Accent.c200A20,
                injectedDisabled = EDSAppColorPrimitives.Base.transparent
            ),
            text = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Base.transparent,
                injectedActive = EDSAppColorPrimitives.Accent.c50A10,
                injectedHover = EDSAppColorPrimitives.Accent.c50A10,
                injectedClick = EDSAppColorPrimitives.Accent.c200A20,
                injectedDisabled = EDSAppColorPrimitives.Base.transparent
            ),
            tonal = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.ColdGray.Graphite.c700,
                injectedActive = EDSAppColorPrimitives.ColdGray.Graphite.c600,
                injectedHover = EDSAppColorPrimitives.ColdGray.Graphite.c600,
                injectedClick = EDSAppColorPrimitives.ColdGray.Graphite.c500,
                injectedDisabled = EDSAppColorPrimitives.ColdGray.Graphite.c700
            ),
        ),
        glass = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Base.transparent,
                injectedActive = EDSAppColorPrimitives.Base.transparent,
                injectedHover = EDSAppColorPrimitives.Base.transparent,
                injectedClick = EDSAppColorPrimitives.Base.transparent,
                injectedDisabled = EDSAppColorPrimitives.Base.transparent
            ),
            secondary = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Base.transparent,
                injectedActive = EDSAppColorPrimitives.Accent.c400,
                injectedHover = EDSAppColorPrimitives.Accent.c400,
                injectedClick = EDSAppColorPrimitives.Accent.c300,
                injectedDisabled = EDSAppColorPrimitives.ColdGray.Graphite.c700
            ),
            text = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Base.transparent,
                injectedActive = EDSAppColorPrimitives.Base.transparent,
                injectedHover = EDSAppColorPrimitives.Base.transparent,
                injectedClick = EDSAppColorPrimitives.Base.transparent,
                injectedDisabled = EDSAppColorPrimitives.Base.transparent
            ),
            tonal = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Base.transparent,
                injectedActive = EDSAppColorPrimitives.Base.transparent,
                injectedHover = EDSAppColorPrimitives.Base.transparent,
                injectedClick = EDSAppColorPrimitives.Base.transparent,
                injectedDisabled = EDSAppColorPrimitives.Base.transparent
            ),
        ),
        glassIcon = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                injectedActive = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                injectedHover = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                injectedClick = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                injectedDisabled = EDSAppColorPrimitives.ColdGray.Graphite.c500
            ),
            secondary = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Accent.c400,
                injectedActive = EDSAppColorPrimitives.Accent.c300,
                injectedHover = EDSAppColorPrimitives.Accent.c300,
                injectedClick = EDSAppColorPrimitives.Accent.c200,
                injectedDisabled = EDSAppColorPrimitives.ColdGray.Graphite.c500
            ),
            text = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Accent.c400,
                injectedActive = EDSAppColorPrimitives.Accent.c300,
                injectedHover = EDSAppColorPrimitives.Accent.c300,
                injectedClick = EDSAppColorPrimitives.Accent.c200,
                injectedDisabled = EDSAppColorPrimitives.ColdGray.Graphite.c500
            ),
            tonal = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                injectedActive = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                injectedHover = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                injectedClick = EDSAppColorPrimitives.ColdGray.Graphite.c10,
                injectedDisabled = EDSAppColorPrimitives.ColdGray.Graphite.c600
            ),
        ),
    ),
    cluster = ColorSchemeCluster(
        default = ColorTokens.Components.Cluster.Gradient(
            red = EDSAppColorPrimitives.Petrol.c500,
            redLight = EDSAppColorPrimitives.Petrol.c700,
            green = EDSAppColorPrimitives.Forest.c500,
            greenLight = EDSAppColorPrimitives.Forest.c700,
            blue = EDSAppColorPrimitives.Night.c500,
            blueLight = EDSAppColorPrimitives.Night.c700
        )
    ),
    progress = ColorSchemeProgress(
        background = ColorTokens.Components.Progress.Background(
            primary = EDSAppColorPrimitives.Accent.c200A20,
            special = EDSAppColorPrimitives.Mint.c200A20
        ),
        content = ColorTokens.Components.Progress.Content(
            primary = EDSAppColorPrimitives.Accent.c500,
            special = EDSAppColorPrimitives.Mint.c500
        ),
    ),
    input = ColorSchemeInput(
        background = ColorTokens.Components.Input.Background(
            enabled = EDSAppColorPrimitives.ColdGray.Graphite.c800,
            enabledHover = EDSAppColorPrimitives.ColdGray.Graphite.c800,
            disabled = EDSAppColorPrimitives.Base.transparent,
            readOnly = EDSAppColorPrimitives.ColdGray.Graphite.c800,
        ),
        border = ColorTokens.Components.Input.Border(
            enabled = EDSAppColorPrimitives.ColdGray.Graphite.c500,
            focus = EDSAppColorPrimitives.Accent.c500,
            disabled = EDSAppColorPrimitives.ColdGray.Graphite.c700,
            error = EDSAppColorPrimitives.Red.c500,
        ),
        content = ColorTokens.Components.Input.Content(
            enabled = EDSAppColorPrimitives.ColdGray.Graphite.c200,
            enabledHover = EDSAppColorPrimitives.ColdGray.Graphite.c10,
            disabled = EDSAppColorPrimitives.ColdGray.Graphite.c10,
            placeholder = EDSAppColorPrimitives.ColdGray.Graphite.c600,
            error = EDSAppColorPrimitives.Red.c300,
        )
    ),
    glass = ColorSchemeGlass(
        background = ColorTokens.Components.Button.State(
            injected = EDSAppColorPrimitives.Mono.blackA25,
            injectedActive = EDSAppColorPrimitives.Mono.blackA25,
            injectedHover = EDSAppColorPrimitives.Mono.blackA25,
            injectedClick = EDSAppColorPrimitives.Mono.blackA25,
            injectedDisabled = EDSAppColorPrimitives.Mono.blackA25
        ),
        border = ColorSchemeGlassBorder(
            default = ColorSchemeGlassBorderDefault(
                bottom = EDSAppColorPrimitives.Mono.white,
                top = EDSAppColorPrimitives.Base.transparent,
                left = EDSAppColorPrimitives.Base.transparent,
                right = EDSAppColorPrimitives.Mono.white,
            ),
            pressed = ColorSchemeGlassBorderPressed(
                bottom = EDSAppColorPrimitives.Mono.white,
                top = EDSAppColorPrimitives.Base.transparent,
                left = EDSAppColorPrimitives.Base.transparent,
                right = EDSAppColorPrimitives.Mono.white,
            ),
            inactive = ColorSchemeGlassBorderInactive(
                top = EDSAppColorPrimitives.Base.transparent,
                left = EDSAppColorPrimitives.Base.transparent
            ),
        ),
        primary = ColorSchemeGlassPrimary(
            default = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Mono.white,
                injectedActive = EDSAppColorPrimitives.Mono.white,
                injectedHover = EDSAppColorPrimitives.Mono.white,
                injectedClick = EDSAppColorPrimitives.Mono.white,
                injectedDisabled = EDSAppColorPrimitives.Mono.c600
            )
        ),
    ),
    logo = ColorSchemeLogo(
        background = EDSAppColorPrimitives.Base.yellow,
        foreground = EDSAppColorPrimitives.Mono.white
    ),
    tag = ColorSchemeTag(
        category = ColorSchemeTagCategory(
            vipBackground = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.Base.transparent),
            preSaleBackground = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.Base.transparent),
            vipGradientStart = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.Blue.c400),
            preSaleGradientStart = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.Blue.c400),
        ),
        meta = ColorSchemeTagMeta(
            sale = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.Base.transparent),
            soldOut = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.Base.transparent),
            cancelBackground = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.ColdGray.Graphite.c10),
            cancelText = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.ColdGray.Graphite.c10),
        ),
        promo = ColorSchemeTagPromo(
            default = ColorSchemeTagPromoStyle(
                background = EDSAppColorPrimitives.Red.c900,
                gradientStart = EDSAppColorPrimitives.Orange.c900,
                gradientEnd = EDSAppColorPrimitives.Green.c900,
                text = EDSAppColorPrimitives.Mono.c900,
            ),
            hover = ColorSchemeTagPromoStyle(
                background = EDSAppColorPrimitives.Red.c700,
                gradientStart = EDSAppColorPrimitives.Orange.c700,
                gradientEnd = EDSAppColorPrimitives.Green.c700,
                text = EDSAppColorPrimitives.Mono.c700,
            ),
            click = ColorSchemeTagPromoStyle(
                background = EDSAppColorPrimitives.Red.c300,
                gradientStart = EDSAppColorPrimitives.Orange.c300,
                gradientEnd = EDSAppColorPrimitives.Green.c300,
                text = EDSAppColorPrimitives.Mono.c300,
            ),
            dotsActive = ColorSchemeTagPromoStyle(
                background = EDSAppColorPrimitives.Red.c300,
                gradientStart = EDSAppColorPrimitives.Orange.c300,
                gradientEnd = EDSAppColorPrimitives.Green.c300,
                text = EDSAppColorPrimitives.Mono.c300,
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
        primary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                // Default
                default = ColorTokens.Semantic.Action.Background(
                    container = EDSAppColorPrimitives.Slate.c50A10,
                    content = EDSAppColorPrimitives.Slate.c700,
                    glow = EDSAppColorPrimitives.Slate.c700,
                    glass = EDSAppColorPrimitives.Slate.c50A10,
                ),
                // Pressed
                pressed = ColorTokens.Semantic.Action.Background(
                    container = EDSAppColorPrimitives.Slate.c700,
                    content = EDSAppColorPrimitives.Slate.c700,
                    glow = EDSAppColorPrimitives.Slate.c700,
                    glass = EDSAppColorPrimitives.Slate.c700,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Background(
                    container = EDSAppColorPrimitives.Base.transparent,
                    content = EDSAppColorPrimitives.Base.transparent,
                    glow = EDSAppColorPrimitives.Base.transparent,
                    glass = EDSAppColorPrimitives.Base.transparent,
                ),
            ),
            border = ColorSchemeActionBorder(
                // Default
                default = ColorTokens.Semantic.Action.Border(
                    container = EDSAppColorPrimitives.Accent.c500,
                    content = EDSAppColorPrimitives.Accent.c400,
                    glow = EDSAppColorPrimitives.Accent.c300,
                    glass = EDSAppColorPrimitives.Accent.c500,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                pressed = ColorTokens.Semantic.Action.Border(
                    container = EDSAppColorPrimitives.Accent.c500,
                    content = EDSAppColorPrimitives.Accent.c400,
                    glow = EDSAppColorPrimitives.Accent.c300,
                    glass = EDSAppColorPrimitives.Accent.c500,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Border(
                    container = EDSAppColorPrimitives.Slate.c700,
                    content = EDSAppColorPrimitives.Slate.c700,
                    glow = EDSAppColorPrimitives.Slate.c700,
                    glass = EDSAppColorPrimitives.Slate.c700,
                    interactive = EDSAppColorPrimitives.Slate.c200,
                ),
            ),
            content = ColorSchemeActionContent(
                // Default
                default = ColorTokens.Semantic.Action.Content(
                    container = EDSAppColorPrimitives.Slate.c50,
                    content = EDSAppColorPrimitives.Slate.c50,
                    glow = EDSAppColorPrimitives.Slate.c50,
                    glass = EDSAppColorPrimitives.Slate.c50,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                pressed = ColorTokens.Semantic.Action.Content(
                    container = EDSAppColorPrimitives.Slate.c50,
                    content = EDSAppColorPrimitives.Slate.c50,
                    glow = EDSAppColorPrimitives.Slate.c50,
                    glass = EDSAppColorPrimitives.Slate.c50,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Content(
                    container = EDSAppColorPrimitives.Slate.c500,
                    content = EDSAppColorPrimitives.Accent.c200,
                    glow = EDSAppColorPrimitives.Accent.c300,
                    glass = EDSAppColorPrimitives.Accent.c200,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
            ),
        ),
        secondary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                // Default
                default = ColorTokens.Semantic.Action.Background(
                    container = EDSAppColorPrimitives.Slate.c200A20,
                    content = EDSAppColorPrimitives.Slate.c700,
                    glow = EDSAppColorPrimitives.Slate.c600,
                    glass = EDSAppColorPrimitives.Slate.c700,
                ),
                // Pressed
                pressed = ColorTokens.Semantic.Action.Background(
                    container = EDSAppColorPrimitives.Accent.c500,
                    content = EDSAppColorPrimitives.Accent.c400,
                    glow = EDSAppColorPrimitives.Accent.c300,
                    glass = EDSAppColorPrimitives.Accent.c400,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Background(
                    container = EDSAppColorPrimitives.Slate.c50A10,
                    content = EDSAppColorPrimitives.Slate.c50A10,
                    glow = EDSAppColorPrimitives.Slate.c50A10,
                    glass = EDSAppColorPrimitives.Slate.c50A10,
                ),
            ),
            border = ColorSchemeActionBorder(
                // Default
                default = ColorTokens.Semantic.Action.Border(
                    container = EDSAppColorPrimitives.Slate.c200A20,
                    content = EDSAppColorPrimitives.Accent.c400,
                    glow = EDSAppColorPrimitives.Accent.c300,
                    glass = EDSAppColorPrimitives.Accent.c400,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                pressed = ColorTokens.Semantic.Action.Border(
                    container = EDSAppColorPrimitives.Accent.c500,
                    content = EDSAppColorPrimitives.Accent.c400,
                    glow = EDSAppColorPrimitives.Accent.c300,
                    glass = EDSAppColorPrimitives.Accent.c400,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Border(
                    container = EDSAppColorPrimitives.Slate.c50A10,
                    content = EDSAppColorPrimitives.Slate.c50A10,
                    glow = EDSAppColorPrimitives.Slate.c50A10,
                    glass = EDSAppColorPrimitives.Slate.c50A10,
                    interactive = EDSAppColorPrimitives.Slate.c50A10,
                ),
            ),
            content = ColorSchemeActionContent(
                // Default
                default = ColorTokens.Semantic.Action.Content(
                    container = EDSAppColorPrimitives.Mono.white,
                    content = EDSAppColorPrimitives.Mono.white,
                    glow = EDSAppColorPrimitives.Mono.white,
                    glass = EDSAppColorPrimitives.Mono.white,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Pressed
                pressed = ColorTokens.Semantic.Action.Content(
                    container = EDSAppColorPrimitives.Accent.c50,
                    content = EDSAppColorPrimitives.Accent.c50,
                    glow = EDSAppColorPrimitives.Accent.c50,
                    glass = EDSAppColorPrimitives.Accent.c50,
                    interactive = EDSAppColorPrimitives.Mono.white,
                ),
                // Inactive
                inactive = ColorTokens.Semantic.Action.Content(
                    container = EDSAppColorPrimitives.Slate.c200A20,
                    content = EDSAppColorPrimitives.Slate.c200A20,
                    glow = EDSAppColorPrimitives.Slate.c200A20,
                    glass = EDSAppColorPrimitives.Slate.c200A20,
                    interactive = EDSAppColorPrimitives.Slate.c200A20,
                ),
            ),
        ),
    ),
    page = ColorSchemePage(
        background = ColorTokens.Semantic.Page.Background(
            primary = EDSAppColorPrimitives.ColdGray.Graphite.c900,
            secondary = EDSAppColorPrimitives.ColdGray.Graphite.c900,
            pageModal = EDSAppColorPrimitives.Mono.blackA80,
            drawerModal = EDSAppColorPrimitives.Mono.blackA80,
            detailModal = EDSAppColorPrimitives.Mono.blackA25,
        ),
    ),
    container = ColorSchemeContainer(
        background = ColorTokens.Semantic.Container.Background(
            neutral = EDSAppColorPrimitives.Slate.c50A10,
            overlay = EDSAppColorPrimitives.Slate.c50A10,
            disabled = EDSAppColorPrimitives.Slate.c50A10,
            shimmer = EDSAppColorPrimitives.ColdGray.Graphite.c900,
            inverse = EDSAppColorPrimitives.Mono.white,
            glass = EDSAppColorPrimitives.Slate.c50A10,
            danger = EDSAppColorPrimitives.Red.c800,
            warning = EDSAppColorPrimitives.Yellow.c800,
            info = EDSAppColorPrimitives.Blue.c800,
            success = EDSAppColorPrimitives.Green.c800,
            special = EDSAppColorPrimitives.ColdGray.Graphite.c800,
        ),
        border = ColorTokens.Semantic.Container.Border(
            primary = EDSAppColorPrimitives.Slate.c200,
            secondary = EDSAppColorPrimitives.Slate.c700,
            tertiary = EDSAppColorPrimitives.Slate.c50A10,
            inverse = EDSAppColorPrimitives.Slate.c700,
            danger = EDSAppColorPrimitives.Red.c500,
            warning = EDSAppColorPrimitives.Yellow.c500,
            info = EDSAppColorPrimitives.Accent.c500,
            success = EDSAppColorPrimitives.Green.c500,
            special = EDSAppColorPrimitives.Accent.c300,
        )
    ),
    content = ColorTokens.Semantic.Content(
        primary = EDSAppColorPrimitives.Mono.white,
        secondary = EDSAppColorPrimitives.Slate.c200,
        inverse = EDSAppColorPrimitives.Slate.c50,
        special = EDSAppColorPrimitives.Accent.c300,
        danger = EDSAppColorPrimitives.Red.c300,
        warning = EDSAppColorPrimitives.Yellow.c500,
        info = EDSAppColorPrimitives.Accent.c200,
        success = EDSAppColorPrimitives.Green.c300,
        glass = EDSAppColorPrimitives.Mono.white,
        quiet = EDSAppColorPrimitives.Slate.c500,
        disabled = EDSAppColorPrimitives.Mint.c500,
        scaled = ColorTokens.Semantic.ContentScale(
            default = EDSAppColorPrimitives.Mono.white,
            lv1 = EDSAppColorPrimitives.Blue.c400,
            lv2 = EDSAppColorPrimitives.Red.c400,
            lv3 = EDSAppColorPrimitives.Yellow.c400,
            lv4 = EDSAppColorPrimitives.Orange.c400,
            lv5 = EDSAppColorPrimitives.Mint.c400,
            lv6 = EDSAppColorPrimitives.Petrol.c400,
        ),
        rating = ColorTokens.Semantic.ContentRating(
            quiet = EDSAppColorPrimitives.Slate.c200A20,
            filled = EDSAppColorPrimitives.Orange.c500,
        ),
        contentScale = ColorTokens.Semantic.ContentScale(
            default = EDSAppColorPrimitives.Mono.white,
            lv1 = EDSAppColorPrimitives.Blue.c400,
            lv2 = EDSAppColorPrimitives.Red.c400,
            lv3 = EDSAppColorPrimitives.Yellow.c400,
            lv4 = EDSAppColorPrimitives.Orange.c400,
            lv5 = EDSAppColorPrimitives.Mint.c400,
            lv6 = EDSAppColorPrimitives.Petrol.c400,
        )
    ),
    focus = ColorTokens.Semantic.Focus(
        inner = EDSAppColorPrimitives.Slate.c900,
        primary = EDSAppColorPrimitives.Accent.c500,
        glow = EDSAppColorPrimitives.Accent.c500A80
    ),
    gradient = ColorSchemeGradient(
        basic = ColorTokens.Semantic.Gradient(
            primary = EDSAppColorPrimitives.Night.c400,
            secondary = EDSAppColorPrimitives.Night.c600,
            tertiary = EDSAppColorPrimitives.Night.c700
        )
    ),

    button = ColorSchemeButton(
        default = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Mono.white,
                injectedActive = EDSAppColorPrimitives.Slate.c100,
                injectedHover = EDSAppColorPrimitives.Slate.c100,
                injectedClick = EDSAppColorPrimitives.Slate.c200,
                injectedDisabled = EDSAppColorPrimitives.Slate.c50A10
            ),
            secondary = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Slate.c50A10,
                injectedActive = EDSAppColorPrimitives.Slate.c50A10,
                injectedHover = EDSAppColorPrimitives.Slate.c50A10,
                injectedClick = EDSAppColorPrimitives.Slate.c200A20,
                injectedDisabled = EDSAppColorPrimitives.Base.transparent
            ),
            text = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Base.transparent,
                injectedActive = EDSAppColorPrimitives.Slate.c50A10,
                injectedHover = EDSAppColorPrimitives.Slate.c50A10,
                injectedClick = EDSAppColorPrimitives.Slate.c200A20,
                injectedDisabled = EDSAppColorPrimitives.Base.transparent
            ),
            tonal = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Base.transparent,
                injectedActive = EDSAppColorPrimitives.Slate.c50A10,
                injectedHover = EDSAppColorPrimitives.Slate.c50A10,
                injectedClick = EDSAppColorPrimitives.Slate.c200A20,
                injectedDisabled = EDSAppColorPrimitives.Base.transparent
            ),
        ),
        glass = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Base.transparent,
                injectedActive = EDSAppColorPrimitives.Base.transparent,
                injectedHover = EDSAppColorPrimitives.Base.transparent,
                injectedClick = EDSAppColorPrimitives.Base.transparent,
                injectedDisabled = EDSAppColorPrimitives.Base.transparent
            ),
            secondary = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Base.transparent,
                injectedActive = EDSAppColorPrimitives.Slate.c100,
                injectedHover = EDSAppColorPrimitives.Slate.c100,
                injectedClick = EDSAppColorPrimitives.Slate.c200,
                injectedDisabled = EDSAppColorPrimitives.Slate.c50A10
            ),
            text = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Base.transparent,
                injectedActive = EDSAppColorPrimitives.Base.transparent,
                injectedHover = EDSAppColorPrimitives.Base.transparent,
                injectedClick = EDSAppColorPrimitives.Base.transparent,
                injectedDisabled = EDSAppColorPrimitives.Base.transparent
            ),
            tonal = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Base.transparent,
                injectedActive = EDSAppColorPrimitives.Base.transparent,
                injectedHover = EDSAppColorPrimitives.Base.transparent,
                injectedClick = EDSAppColorPrimitives.Base.transparent,
                injectedDisabled = EDSAppColorPrimitives.Base.transparent
            ),
        ),
        glassIcon = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Slate.c900,
                injectedActive = EDSAppColorPrimitives.Slate.c900,
                injectedHover = EDSAppColorPrimitives.Slate.c900,
                injectedClick = EDSAppColorPrimitives.Slate.c900,
                injectedDisabled = EDSAppColorPrimitives.Slate.c500
            ),
            secondary = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Mono.white,
                injectedActive = EDSAppColorPrimitives.Slate.c100,
                injectedHover = EDSAppColorPrimitives.Slate.c100,
                injectedClick = EDSAppColorPrimitives.Slate.c200,
                injectedDisabled = EDSAppColorPrimitives.Slate.c700
            ),
            text = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Mono.white,
                injectedActive = EDSAppColorPrimitives.Slate.c200,
                injectedHover = EDSAppColorPrimitives.Slate.c200,
                injectedClick = EDSAppColorPrimitives.Slate.c100,
                injectedDisabled = EDSAppColorPrimitives.Slate.c700
            ),
            tonal = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Mono.white,
                injectedActive = EDSAppColorPrimitives.Mono.white,
                injectedHover = EDSAppColorPrimitives.Mono.white,
                injectedClick = EDSAppColorPrimitives.Mono.white,
                injectedDisabled = EDSAppColorPrimitives.Slate.c500
            ),
        ),
    ),
    cluster = ColorSchemeCluster(
        default = ColorTokens.Components.Cluster.Gradient(
            red = EDSAppColorPrimitives.Petrol.c500,
            redLight = EDSAppColorPrimitives.Petrol.c700,
            green = EDSAppColorPrimitives.Forest.c500,
            greenLight = EDSAppColorPrimitives.Forest.c700,
            blue = EDSAppColorPrimitives.Night.c400,
            blueLight = EDSAppColorPrimitives.Night.c600
        )
    ),
    progress = ColorSchemeProgress(
        background = ColorTokens.Components.Progress.Background(
            primary = EDSAppColorPrimitives.Accent.c200A20,
            special = EDSAppColorPrimitives.Mint.c200A20
        ),
        content = ColorTokens.Components.Progress.Content(
            primary = EDSAppColorPrimitives.Accent.c500,
            special = EDSAppColorPrimitives.Mint.c500
        ),
    ),
    input = ColorSchemeInput(
        background = ColorTokens.Components.Input.Background(
            enabled = EDSAppColorPrimitives.Slate.c50A10,
            enabledHover = EDSAppColorPrimitives.Slate.c50A10,
            disabled = EDSAppColorPrimitives.Slate.c50A10,
            readOnly = EDSAppColorPrimitives.Slate.c50A10,
        ),
        border = ColorTokens.Components.Input.Border(
            enabled = EDSAppColorPrimitives.Slate.c200A20,
            focus = EDSAppColorPrimitives.Accent.c500,
            disabled = EDSAppColorPrimitives.Slate.c50A10,
            error = EDSAppColorPrimitives.Red.c500,
        ),
        content = ColorTokens.Components.Input.Content(
            enabled = EDSAppColorPrimitives.Slate.c200,
            enabledHover = EDSAppColorPrimitives.Mono.white,
            disabled = EDSAppColorPrimitives.Mono.white,
            placeholder = EDSAppColorPrimitives.Slate.c500,
            error = EDSAppColorPrimitives.Red.c300,
        )
    ),
    glass = ColorSchemeGlass(
        background = ColorTokens.Components.Button.State(
            injected = EDSAppColorPrimitives.Mono.blackA25,
            injectedActive = EDSAppColorPrimitives.Mono.blackA25,
            injectedHover = EDSAppColorPrimitives.Mono.blackA25,
            injectedClick = EDSAppColorPrimitives.Mono.blackA25,
            injectedDisabled = EDSAppColorPrimitives.Mono.blackA25
        ),
        border = ColorSchemeGlassBorder(
            default = ColorSchemeGlassBorderDefault(
                bottom = EDSAppColorPrimitives.Mono.white,
                top = EDSAppColorPrimitives.Base.transparent,
                left = EDSAppColorPrimitives.Base.transparent,
                right = EDSAppColorPrimitives.Mono.white,
            ),
            pressed = ColorSchemeGlassBorderPressed(
                bottom = EDSAppColorPrimitives.Mono.white,
                top = EDSAppColorPrimitives.Base.transparent,
                left = EDSAppColorPrimitives.Base.transparent,
                right = EDSAppColorPrimitives.Mono.white,
            ),
            inactive = ColorSchemeGlassBorderInactive(
                top = EDSAppColorPrimitives.Base.transparent,
                left = EDSAppColorPrimitives.Base.transparent
            ),
        ),
        primary = ColorSchemeGlassPrimary(
            default = ColorTokens.Components.Button.State(
                injected = EDSAppColorPrimitives.Mono.white,
                injectedActive = EDSAppColorPrimitives.Mono.white,
                injectedHover = EDSAppColorPrimitives.Mono.white,
                injectedClick = EDSAppColorPrimitives.Mono.white,
                injectedDisabled = EDSAppColorPrimitives.Slate.c500
            )
        ),
    ),
    logo = ColorSchemeLogo(
        background = EDSAppColorPrimitives.Base.yellow,
        foreground = EDSAppColorPrimitives.Mono.white
    ),
    tag = ColorSchemeTag(
        category = ColorSchemeTagCategory(
            vipBackground = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.Base.transparent),
            preSaleBackground = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.Base.transparent),
            vipGradientStart = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.Blue.c400),
            preSaleGradientStart = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.Blue.c400),
        ),
        meta = ColorSchemeTagMeta(
            sale = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.Base.transparent),
            soldOut = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.Base.transparent),
            cancelBackground = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.Mono.white),
            cancelText = ColorSchemeTagDefault(primary = EDSAppColorPrimitives.Mono.white),
        ),
        promo = ColorSchemeTagPromo(
            default = ColorSchemeTagPromoStyle(
                background = EDSAppColorPrimitives.Red.c900,
                gradientStart = EDSAppColorPrimitives.Orange.c900,
                gradientEnd = EDSAppColorPrimitives.Green.c900,
                text = EDSAppColorPrimitives.Mono.c900,
            ),
            hover = ColorSchemeTagPromoStyle(
                background = EDSAppColorPrimitives.Red.c700,
                gradientStart = EDSAppColorPrimitives.Orange.c700,
                gradientEnd = EDSAppColorPrimitives.Green.c700,
                text = EDSAppColorPrimitives.Mono.c700,
            ),
            click = ColorSchemeTagPromoStyle(
                background = EDSAppColorPrimitives.Red.c300,
                gradientStart = EDSAppColorPrimitives.Orange.c300,
                gradientEnd = EDSAppColorPrimitives.Green.c300,
                text = EDSAppColorPrimitives.Mono.c300,
            ),
            dotsActive = ColorSchemeTagPromoStyle(
                background = EDSAppColorPrimitives.Red.c300,
                gradientStart = EDSAppColorPrimitives.Orange.c300,
                gradientEnd = EDSAppColorPrimitives.Green.c300,
                text = EDSAppColorPrimitives.Mono.c300,
            ),
        ),
    )
)
