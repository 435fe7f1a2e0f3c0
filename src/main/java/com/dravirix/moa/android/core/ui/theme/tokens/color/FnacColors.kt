package com.dravirix.moa.android.core.ui.theme.tokens.color

import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives

/**
 * Light colour scheme for the Fnac brand. It is built once as a top-level value and holds only
 * references to EDSAppColorPrimitives, so it has no runtime logic. Interaction states step to
 * darker shades, for example button.primary.default goes Fnac.Yellow.C500 → C600 → C700. fnacDark
 * and fnacEncore follow the same nesting, so a slot added here needs a matching value in both.
 * This is the only scheme that uses Base.FnacBrandYellow for the logo. Focus takes three
 * positional colours, and only the first one differs between schemes. content.significant and
 * content.contentScale are built from identical values but are distinct objects, so edit both when
 * a scale colour changes.
 */
val fnacLight = EDSAppColorScheme(
    actions = ColorSchemeActionGroup(
        primary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                default = ColorTokens.Semantic.Action.Background(
                    BGDefault = EDSAppColorPrimitives.Mono.White,
                    BGPressed = EDSAppColorPrimitives.Accent.C50,
                    BGHover = EDSAppColorPrimitives.Accent.C50,
                    BGActive = EDSAppColorPrimitives.Mono.White
                ),
                warning = ColorTokens.Semantic.Action.Background(
                    BGDefault = EDSAppColorPrimitives.Accent.C50,
                    BGPressed = EDSAppColorPrimitives.Accent.C50,
                    BGHover = EDSAppColorPrimitives.Accent.C50,
                    BGActive = EDSAppColorPrimitives.Accent.C50
                ),
                tertiary = ColorTokens.Semantic.Action.Background(
                    BGDefault = EDSAppColorPrimitives.Base.Transparent,
                    BGPressed = EDSAppColorPrimitives.Base.Transparent,
                    BGHover = EDSAppColorPrimitives.Base.Transparent,
                    BGActive = EDSAppColorPrimitives.Base.Transparent
                )
            ),
            border = ColorSchemeActionBorder(
                default = ColorTokens.Semantic.Action.Border(
                    BorderDefault = EDSAppColorPrimitives.Accent.C500,
                    BorderPressed = EDSAppColorPrimitives.Accent.C600,
                    BorderHover = EDSAppColorPrimitives.Accent.C700,
                    BorderActive = EDSAppColorPrimitives.Accent.C500,
                    BorderTransparent = EDSAppColorPrimitives.Mono.White
                ),
                warning = ColorTokens.Semantic.Action.Border(
                    BorderDefault = EDSAppColorPrimitives.Accent.C500,
                    BorderPressed = EDSAppColorPrimitives.Accent.C600,
                    BorderHover = EDSAppColorPrimitives.Accent.C700,
                    BorderActive = EDSAppColorPrimitives.Accent.C500,
                    BorderTransparent = EDSAppColorPrimitives.Mono.White
                ),
                tertiary = ColorTokens.Semantic.Action.Border(
                    BorderDefault = EDSAppColorPrimitives.Mono.C200,
                    BorderPressed = EDSAppColorPrimitives.Mono.C200,
                    BorderHover = EDSAppColorPrimitives.Mono.C200,
                    BorderActive = EDSAppColorPrimitives.Mono.C200,
                    BorderTransparent = EDSAppColorPrimitives.Mono.C200
                )
            ),
            content = ColorSchemeActionContent(
                default = ColorTokens.Semantic.Action.Content(
                    ContentDefault = EDSAppColorPrimitives.Mono.Black,
                    ContentPressed = EDSAppColorPrimitives.Mono.Black,
                    ContentHover = EDSAppColorPrimitives.Mono.Black,
                    ContentActive = EDSAppColorPrimitives.Mono.Black,
                    ContentLight = EDSAppColorPrimitives.Mono.White
                ),
                warning = ColorTokens.Semantic.Action.Content(
                    ContentDefault = EDSAppColorPrimitives.Mono.Black,
                    ContentPressed = EDSAppColorPrimitives.Mono.Black,
                    ContentHover = EDSAppColorPrimitives.Mono.Black,
                    ContentActive = EDSAppColorPrimitives.Mono.Black,
                    ContentLight = EDSAppColorPrimitives.Mono.White
                ),
                tertiary = ColorTokens.Semantic.Action.Content(
                    ContentDefault = EDSAppColorPrimitives.Mono.C300,
                    ContentPressed = EDSAppColorPrimitives.Mono.C300,
                    ContentHover = EDSAppColorPrimitives.Mono.C300,
                    ContentActive = EDSAppColorPrimitives.Mono.C300,
                    ContentLight = EDSAppColorPrimitives.Mono.White
                )
            )
        ),
        secondary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                default = ColorTokens.Semantic.Action.Background(
                    BGDefault = EDSAppColorPrimitives.Fnac.Yellow.C50A10,
                    BGPressed = EDSAppColorPrimitives.Fnac.Yellow.C50A10,
                    BGHover = EDSAppColorPrimitives.Fnac.Yellow.C200A20,
                    BGActive = EDSAppColorPrimitives.Fnac.Yellow.C50A10,
                ),
                warning = ColorTokens.Semantic.Action.Background(
                    BGDefault = EDSAppColorPrimitives.Fnac.Yellow.C500,
                    BGPressed = EDSAppColorPrimitives.Fnac.Yellow.C600,
                    BGHover = EDSAppColorPrimitives.Fnac.Yellow.C700,
                    BGActive = EDSAppColorPrimitives.Fnac.Yellow.C600
                ),
                tertiary = ColorTokens.Semantic.Action.Background(
                    BGDefault = EDSAppColorPrimitives.Fnac.Mono.C100,
                    BGPressed = EDSAppColorPrimitives.Fnac.Mono.C100,
                    BGHover = EDSAppColorPrimitives.Fnac.Mono.C100,
                    BGActive = EDSAppColorPrimitives.Fnac.Mono.C100
                )
            ),
            border = ColorSchemeActionBorder(
                default = ColorTokens.Semantic.Action.Border(
                    BorderDefault = EDSAppColorPrimitives.Fnac.Yellow.C500,
                    BorderPressed = EDSAppColorPrimitives.Fnac.Yellow.C600,
                    BorderHover = EDSAppColorPrimitives.Fnac.Yellow.C600,
                    BorderActive = EDSAppColorPrimitives.Fnac.Yellow.C700,
                    BorderTransparent = EDSAppColorPrimitives.Mono.White
                ),
                warning = ColorTokens.Semantic.Action.Border(
                    BorderDefault = EDSAppColorPrimitives.Fnac.Yellow.C500,
                    BorderPressed = EDSAppColorPrimitives.Fnac.Yellow.C600,
                    BorderHover = EDSAppColorPrimitives.Fnac.Yellow.C700,
                    BorderActive = EDSAppColorPrimitives.Fnac.Yellow.C600,
                    BorderTransparent = EDSAppColorPrimitives.Mono.White
                ),
                tertiary = ColorTokens.Semantic.Action.Border(
                    BorderDefault = EDSAppColorPrimitives.Mono.C200,
                    BorderPressed = EDSAppColorPrimitives.Mono.C200,
                    BorderHover = EDSAppColorPrimitives.Mono.C200,
                    BorderActive = EDSAppColorPrimitives.Mono.C200,
                    BorderTransparent = EDSAppColorPrimitives.Mono.C200
                )
            ),
            content = ColorSchemeActionContent(
                default = ColorTokens.Semantic.Action.Content(
                    ContentDefault = EDSAppColorPrimitives.Mono.Black,
                    ContentPressed = EDSAppColorPrimitives.Mono.Black,
                    ContentHover = EDSAppColorPrimitives.Mono.Black,
                    ContentActive = EDSAppColorPrimitives.Mono.Black,
                    ContentLight = EDSAppColorPrimitives.Mono.White
                ),
                warning = ColorTokens.Semantic.Action.Content(
                    ContentDefault = EDSAppColorPrimitives.Mono.Black,
                    ContentPressed = EDSAppColorPrimitives.Mono.Black,
                    ContentHover = EDSAppColorPrimitives.Mono.Black,
                    ContentActive = EDSAppColorPrimitives.Mono.Black,
                    ContentLight = EDSAppColorPrimitives.Mono.White
                ),
                tertiary = ColorTokens.Semantic.Action.Content(
                    ContentDefault = EDSAppColorPrimitives.Fnac.Mono.C300,
                    ContentPressed = EDSAppColorPrimitives.Fnac.Mono.C300,
                    ContentHover = EDSAppColorPrimitives.Fnac.Mono.C300,
                    ContentActive = EDSAppColorPrimitives.Fnac.Mono.C300,
                    ContentLight = EDSAppColorPrimitives.Fnac.Mono.C300
                )
            )
        )
    ),
    page = ColorSchemePage(
        background = ColorTokens.Semantic.Page.Background(
            primary = EDSAppColorPrimitives.ColdGray.Fog.C10,
            secondary = EDSAppColorPrimitives.ColdGray.Fog.C100,
            modal = EDSAppColorPrimitives.Mono.BlackA80,
            cluster = EDSAppColorPrimitives.Mono.BlackA80,
            glassPage = EDSAppColorPrimitives.Mono.BlackA25
        )
    ),
    container = ColorSchemeContainer(
        background = ColorTokens.Semantic.Container.Background(
            default = EDSAppColorPrimitives.ColdGray.Fog.C10,
            modal = EDSAppColorPrimitives.ColdGray.Fog.C100,
            article = EDSAppColorPrimitives.ColdGray.Fog.C200,
            tile = EDSAppColorPrimitives.ColdGray.Fog.C100,
            key = EDSAppColorPrimitives.Mono.C25,
            teaser = EDSAppColorPrimitives.Mono.C25,
            context = EDSAppColorPrimitives.Red.C100,
            attention = EDSAppColorPrimitives.Yellow.C100,
            highlight = EDSAppColorPrimitives.Accent.C100,
            done = EDSAppColorPrimitives.Green.C50,
            card = EDSAppColorPrimitives.ColdGray.Fog.C100
        ),
        border = ColorTokens.Semantic.Container.Border(
            default = EDSAppColorPrimitives.ColdGray.Fog.C600,
            modal = EDSAppColorPrimitives.ColdGray.Fog.C300,
            article = EDSAppColorPrimitives.ColdGray.Fog.C200,
            tile = EDSAppColorPrimitives.Mono.C200,
            context = EDSAppColorPrimitives.Red.C500,
            attention = EDSAppColorPrimitives.Yellow.C500,
            highlight = EDSAppColorPrimitives.Accent.C500,
            done = EDSAppColorPrimitives.Green.C500,
            card = EDSAppColorPrimitives.Fnac.Yellow.C500
        )
    ),
    content = ColorTokens.Semantic.Content(
        default = EDSAppColorPrimitives.ColdGray.Fog.C950,
        subdued = EDSAppColorPrimitives.ColdGray.Fog.C900,
        inactive = EDSAppColorPrimitives.ColdGray.Fog.C10,
        modal = EDSAppColorPrimitives.Fnac.Green.C500,
        context = EDSAppColorPrimitives.Red.C800,
        attention = EDSAppColorPrimitives.Yellow.C800,
        highlight = EDSAppColorPrimitives.Accent.C700,
        done = EDSAppColorPrimitives.Green.C700,
        contentLight = EDSAppColorPrimitives.Mono.Black,
        contentDarker = EDSAppColorPrimitives.Mono.C300,
        highlightStrong = EDSAppColorPrimitives.Mint.C500,
        significant = ColorTokens.Semantic.ContentScale(
            females = EDSAppColorPrimitives.Mono.Black,
            males = EDSAppColorPrimitives.Blue.C600,
            others = EDSAppColorPrimitives.Red.C600,
            unknown = EDSAppColorPrimitives.Yellow.C600,
            brand = EDSAppColorPrimitives.Orange.C600,
            success = EDSAppColorPrimitives.Mint.C600,
            active = EDSAppColorPrimitives.Petrol.C600
        ),
        contentRating = ColorTokens.Semantic.ContentRating(
            rating = EDSAppColorPrimitives.ColdGray.Fog.C200,
            ratingFilled = EDSAppColorPrimitives.Orange.C500
        ),
        contentScale = ColorTokens.Semantic.ContentScale(
            females = EDSAppColorPrimitives.Mono.Black,
            males = EDSAppColorPrimitives.Blue.C600,
            others = EDSAppColorPrimitives.Red.C600,
            unknown = EDSAppColorPrimitives.Yellow.C600,
            brand = EDSAppColorPrimitives.Orange.C600,
            success = EDSAppColorPrimitives.Mint.C600,
            active = EDSAppColorPrimitives.Petrol.C600
        )
    ),
    focus = ColorTokens.Semantic.Focus(
        EDSAppColorPrimitives.Mono.White,
        EDSAppColorPrimitives.Fnac.Yellow.C500,
        EDSAppColorPrimitives.Fnac.Yellow.C500A80
    ),
    gradient = ColorSchemeGradient(
        default = ColorTokens.Semantic.Gradient(
            start = EDSAppColorPrimitives.Mono.C800,
            end = EDSAppColorPrimitives.Mono.C900,
            text = EDSAppColorPrimitives.Mono.C950
        )
    ),
    button = ColorSchemeButton(
        primary = ColorSchemeButtonState(
            default = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Fnac.Yellow.C500,
                backgroundPressed = EDSAppColorPrimitives.Fnac.Yellow.C600,
                backgroundHover = EDSAppColorPrimitives.Fnac.Yellow.C600,
                backgroundActive = EDSAppColorPrimitives.Fnac.Yellow.C700,
                content = EDSAppColorPrimitives.Fnac.Mono.C100
            ),
            tertiary = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Fnac.Yellow.C200A20,
                backgroundPressed = EDSAppColorPrimitives.Fnac.Yellow.C200A20,
                backgroundHover = EDSAppColorPrimitives.Fnac.Yellow.C200A20,
                backgroundActive = EDSAppColorPrimitives.Fnac.Yellow.C200,
                content = EDSAppColorPrimitives.Base.Transparent
            ),
            ghost = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Base.Transparent,
                backgroundPressed = EDSAppColorPrimitives.Fnac.Mono.C100,
                backgroundHover = EDSAppColorPrimitives.Fnac.Mono.C100,
                backgroundActive = EDSAppColorPrimitives.Fnac.Mono.C200,
                content = EDSAppColorPrimitives.Base.Transparent
            ),
            tonal = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Fnac.Mono.C100,
                backgroundPressed = EDSAppColorPrimitives.Fnac.Mono.C200,
                backgroundHover = EDSAppColorPrimitives.Fnac.Mono.C200,
                backgroundActive = EDSAppColorPrimitives.Fnac.Mono.C300,
                content = EDSAppColorPrimitives.Fnac.Mono.C200A20
            )
        ),
        secondary = ColorSchemeButtonState(
            default = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Base.Transparent,
                backgroundPressed = EDSAppColorPrimitives.Base.Transparent,
                backgroundHover = EDSAppColorPrimitives.Base.Transparent,
                backgroundActive = EDSAppColorPrimitives.Base.Transparent,
                content = EDSAppColorPrimitives.Base.Transparent
            ),
            tertiary = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Base.Transparent,
                backgroundPressed = EDSAppColorPrimitives.Fnac.Yellow.C600,
                backgroundHover = EDSAppColorPrimitives.Fnac.Yellow.C600,
                backgroundActive = EDSAppColorPrimitives.Fnac.Yellow.C700,
                content = EDSAppColorPrimitives.ColdGray.Fog.C100
            ),
            ghost = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Base.Transparent,
                backgroundPressed = EDSAppColorPrimitives.Base.Transparent,
                backgroundHover = EDSAppColorPrimitives.Base.Transparent,
                backgroundActive = EDSAppColorPrimitives.Base.Transparent,
                content = EDSAppColorPrimitives.Base.Transparent
            ),
            tonal = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Base.Transparent,
                backgroundPressed = EDSAppColorPrimitives.Base.Transparent,
                backgroundHover = EDSAppColorPrimitives.Base.Transparent,
                backgroundActive = EDSAppColorPrimitives.Base.Transparent,
                content = EDSAppColorPrimitives.Base.Transparent
            )
        ),
        confirm = ColorSchemeButtonState(
            default = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Mono.Black,
                backgroundPressed = EDSAppColorPrimitives.Mono.Black,
                backgroundHover = EDSAppColorPrimitives.Mono.Black,
                backgroundActive = EDSAppColorPrimitives.Mono.Black,
                content = EDSAppColorPrimitives.Fnac.Mono.C300
            ),
            tertiary = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Fnac.Mono.C900,
                backgroundPressed = EDSAppColorPrimitives.Fnac.Mono.C900,
                backgroundHover = EDSAppColorPrimitives.Fnac.Mono.C900,
                backgroundActive = EDSAppColorPrimitives.Fnac.Mono.C900,
                content = EDSAppColorPrimitives.Fnac.Mono.C300
            ),
            ghost = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Fnac.Green.C500,
                backgroundPressed = EDSAppColorPrimitives.Fnac.Green.C500,
                backgroundHover = EDSAppColorPrimitives.Fnac.Green.C500,
                backgroundActive = EDSAppColorPrimitives.Fnac.Green.C500,
                content = EDSAppColorPrimitives.Fnac.Mono.C300
            ),
            tonal = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Mono.Black,
                backgroundPressed = EDSAppColorPrimitives.Mono.Black,
                backgroundHover = EDSAppColorPrimitives.Mono.Black,
                backgroundActive = EDSAppColorPrimitives.Mono.Black,
                content = EDSAppColorPrimitives.Fnac.Mono.C300
            )
        )
    ),
    cluster = ColorSchemeCluster(
        default = ColorTokens.Components.Cluster.Gradient(
            start = EDSAppColorPrimitives.Fnac.Mono.C900,
            end = EDSAppColorPrimitives.Fnac.Mono.C800,
            hover = EDSAppColorPrimitives.Fnac.Yellow.C700,
            active = EDSAppColorPrimitives.Fnac.Yellow.C800,
            startModal = EDSAppColorPrimitives.Fnac.Mono.C900,
            endModal = EDSAppColorPrimitives.Fnac.Mono.C800
        )
    ),
    progress = ColorSchemeProgress(
        primary = ColorTokens.Components.Progress.Background(
            primary = EDSAppColorPrimitives.Fnac.Mono.C200,
            secondary = EDSAppColorPrimitives.Mint.C200A20
        ),
        secondary = ColorTokens.Components.Progress.Content(
            primary = EDSAppColorPrimitives.Fnac.Yellow.C500,
            secondary = EDSAppColorPrimitives.Mint.C500
        )
    ),
    input = ColorSchemeInput(
        default = ColorTokens.Components.Input.Background(
            default = EDSAppColorPrimitives.ColdGray.Fog.C10,
            pressed = EDSAppColorPrimitives.ColdGray.Fog.C10,
            hover = EDSAppColorPrimitives.Base.Transparent,
            active = EDSAppColorPrimitives.ColdGray.Fog.C10
        ),
        border = ColorTokens.Components.Input.Border(
            border = EDSAppColorPrimitives.ColdGray.Fog.C600,
            borderPressed = EDSAppColorPrimitives.Fnac.Yellow.C500,
            borderHover = EDSAppColorPrimitives.ColdGray.Fog.C200,
            borderActive = EDSAppColorPrimitives.Red.C500
        ),
        content = ColorTokens.Components.Input.Content(
            content = EDSAppColorPrimitives.ColdGray.Fog.C900,
            contentPressed = EDSAppColorPrimitives.ColdGray.Fog.C950,
            contentHover = EDSAppColorPrimitives.ColdGray.Fog.C950,
            contentActive = EDSAppColorPrimitives.ColdGray.Fog.C400,
            contentError = EDSAppColorPrimitives.Red.C500
        )
    ),
    glass = ColorSchemeGlass(
        default = ColorTokens.Components.Button.State(
            background = EDSAppColorPrimitives.Mono.BlackA25,
            backgroundPressed = EDSAppColorPrimitives.Mono.BlackA25,
            backgroundHover = EDSAppColorPrimitives.Mono.BlackA25,
            backgroundActive = EDSAppColorPrimitives.Mono.BlackA25,
            content = EDSAppColorPrimitives.Mono.BlackA25
        ),
        border = ColorSchemeGlassBorder(
            default = ColorSchemeGlassBorderDefault(
                primaryDefault = EDSAppColorPrimitives.Mono.White,
                primaryTransparent = EDSAppColorPrimitives.Base.Transparent,
                secondary = EDSAppColorPrimitives.Base.Transparent,
                tertiary = EDSAppColorPrimitives.Mono.White
            ),
            pressed = ColorSchemeGlassBorderPressed(
                primaryDefault = EDSAppColorPrimitives.Mono.White,
                primaryTransparent = EDSAppColorPrimitives.Base.Transparent,
                secondary = EDSAppColorPrimitives.Base.Transparent,
                tertiary = EDSAppColorPrimitives.Mono.White
            ),
            inactive = ColorSchemeGlassBorderInactive(
                primary = EDSAppColorPrimitives.Base.Transparent,
                secondaryTransparent = EDSAppColorPrimitives.Base.Transparent
            )
        ),
        primary = ColorSchemeGlassPrimary(
            default = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Mono.White,
                backgroundPressed = EDSAppColorPrimitives.Mono.White,
                backgroundHover = EDSAppColorPrimitives.Mono.White,
                backgroundActive = EDSAppColorPrimitives.Mono.White,
                content = EDSAppColorPrimitives.Mono.C300
            )
        )
    ),
    logo = ColorSchemeLogo(
        logoKyc = EDSAppColorPrimitives.Base.FnacBrandYellow,
        logo = EDSAppColorPrimitives.Base.FnacBrandYellow
    ),
    tags = ColorSchemeTag(
        category = ColorSchemeTagCategory(
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.Transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.Transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Blue.C700),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Blue.C700)
        ),
        meta = ColorSchemeTagMeta(
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.Transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.Transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.ColdGray.Fog.C950),
            ColorSchemeTagDefault(EDSAppColorPrimitives.ColdGray.Fog.C950)
        ),
        promo = ColorSchemeTagPromo(
            promo = ColorSchemeTagPromoStyle(defaultSale = EDSAppColorPrimitives.Red.C50, defaultPromo = EDSAppColorPrimitives.Orange.C50, defaultNew = EDSAppColorPrimitives.Green.C50, defaultOther = EDSAppColorPrimitives.Mono.C50),
            flash = ColorSchemeTagPromoStyle(defaultSale = EDSAppColorPrimitives.Red.C200, defaultPromo = EDSAppColorPrimitives.Orange.C200, defaultNew = EDSAppColorPrimitives.Green.C200, defaultOther = EDSAppColorPrimitives.Mono.C200),
            emergencyCall = ColorSchemeTagPromoStyle(defaultSale = EDSAppColorPrimitives.Red.C600, defaultPromo = EDSAppColorPrimitives.Orange.C700, defaultNew = EDSAppColorPrimitives.Green.C600, defaultOther = EDSAppColorPrimitives.Mono.C700),
            emergencyDraw = ColorSchemeTagPromoStyle(defaultSale = EDSAppColorPrimitives.Red.C600, defaultPromo = EDSAppColorPrimitives.Orange.C700, defaultNew = EDSAppColorPrimitives.Green.C600, defaultOther = EDSAppColorPrimitives.Mono.C600)
        )
    )
)

/**
 * Dark counterpart of fnacLight, with the same tree shape. Every slot must be filled in both
 * schemes so that a theme switch finds a value at each path. Interaction states run the opposite
 * way to the light scheme: pressed, hover and active step to lighter shades (Fnac.Yellow.C500 →
 * C400 → C300) instead of darker ones. Follow that direction when adding a state. The first Focus
 * argument is Mono.Black here and Mono.White in fnacLight. The second and third Focus arguments
 * are the same in all three schemes. The logo uses Mono.White instead of the brand yellow.
 * significant and contentScale hold the same values, but they are separate instances, so a change
 * to one is not reflected in the other. Promo tag styles reverse the light ramp: promo uses C900,
 * flash C700, and both emergency styles C300.
 */
val fnacDark = EDSAppColorScheme(
    actions = ColorSchemeActionGroup(
        primary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                default = ColorTokens.Semantic.Action.Background(
                    BGDefault = EDSAppColorPrimitives.Mono.Black,
                    BGPressed = EDSAppColorPrimitives.Mono.C900,
                    BGHover = EDSAppColorPrimitives.Mono.C900,
                    BGActive = EDSAppColorPrimitives.Mono.Black,
                ),
                warning = ColorTokens.Semantic.Action.Background(
                    BGDefault = EDSAppColorPrimitives.Mono.C900,
                    BGPressed = EDSAppColorPrimitives.Mono.C900,
                    BGHover = EDSAppColorPrimitives.Mono.C900,
                    BGActive = EDSAppColorPrimitives.Mono.C900,
                ),
                tertiary = ColorTokens.Semantic.Action.Background(
                    BGDefault = EDSAppColorPrimitives.Base.Transparent,
                    BGPressed = EDSAppColorPrimitives.Base.Transparent,
                    BGHover = EDSAppColorPrimitives.Base.Transparent,
                    BGActive = EDSAppColorPrimitives.Base.Transparent,
                )
            ),
            border = ColorSchemeActionBorder(
                default = ColorTokens.Semantic.Action.Border(
                    BorderDefault = EDSAppColorPrimitives.Accent.C500,
                    BorderPressed = EDSAppColorPrimitives.Accent.C400,
                    BorderHover = EDSAppColorPrimitives.Accent.C300,
                    BorderActive = EDSAppColorPrimitives.Accent.C500,
                    BorderTransparent = EDSAppColorPrimitives.Mono.White
                ),
                warning = ColorTokens.Semantic.Action.Border(
                    BorderDefault = EDSAppColorPrimitives.Accent.C500,
                    BorderPressed = EDSAppColorPrimitives.Accent.C400,
                    BorderHover = EDSAppColorPrimitives.Accent.C300,
                    BorderActive = EDSAppColorPrimitives.Accent.C500,
                    BorderTransparent = EDSAppColorPrimitives.Mono.White
                ),
                tertiary = ColorTokens.Semantic.Action.Border(
                    BorderDefault = EDSAppColorPrimitives.Mono.C800,
                    BorderPressed = EDSAppColorPrimitives.Mono.C800,
                    BorderHover = EDSAppColorPrimitives.Mono.C800,
                    BorderActive = EDSAppColorPrimitives.Mono.C800,
                    BorderTransparent = EDSAppColorPrimitives.Mono.C200
                )
            ),
            content = ColorSchemeActionContent(
                default = ColorTokens.Semantic.Action.Content(
                    ContentDefault = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                    ContentPressed = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                    ContentHover = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                    ContentActive = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                    ContentLight = EDSAppColorPrimitives.Mono.White
                ),
                warning = ColorTokens.Semantic.Action.Content(
                    ContentDefault = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                    ContentPressed = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                    ContentHover = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                    ContentActive = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                    ContentLight = EDSAppColorPrimitives.Mono.White
                ),
                tertiary = ColorTokens.Semantic.Action.Content(
                    ContentDefault = EDSAppColorPrimitives.Fnac.Mono.C600,
                    ContentPressed = EDSAppColorPrimitives.Fnac.Mono.C600,
                    ContentHover = EDSAppColorPrimitives.Fnac.Mono.C600,
                    ContentActive = EDSAppColorPrimitives.Fnac.Mono.C600,
                    ContentLight = EDSAppColorPrimitives.Fnac.Mono.C600
                )
            )
        ),
        secondary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                default = ColorTokens.Semantic.Action.Background(
                    BGDefault = EDSAppColorPrimitives.Fnac.Yellow.C50A10,
                    BGPressed = EDSAppColorPrimitives.Fnac.Yellow.C50A10,
                    BGHover = EDSAppColorPrimitives.Fnac.Yellow.C200A20,
                    BGActive = EDSAppColorPrimitives.Fnac.Yellow.C50A10,
                ),
                warning = ColorTokens.Semantic.Action.Background(
                    BGDefault = EDSAppColorPrimitives.Fnac.Yellow.C500,
                    BGPressed = EDSAppColorPrimitives.Fnac.Yellow.C400,
                    BGHover = EDSAppColorPrimitives.Fnac.Yellow.C300,
                    BGActive = EDSAppColorPrimitives.Fnac.Yellow.C400
                ),
                tertiary = ColorTokens.Semantic.Action.Background(
                    BGDefault = EDSAppColorPrimitives.Fnac.Mono.C800,
                    BGPressed = EDSAppColorPrimitives.Fnac.Mono.C800,
                    BGHover = EDSAppColorPrimitives.Fnac.Mono.C800,
                    BGActive = EDSAppColorPrimitives.Fnac.Mono.C800
                )
            ),
            border = ColorSchemeActionBorder(
                default = ColorTokens.Semantic.Action.Border(
                    BorderDefault = EDSAppColorPrimitives.Fnac.Yellow.C500,
                    BorderPressed = EDSAppColorPrimitives.Fnac.Yellow.C400,
                    BorderHover = EDSAppColorPrimitives.Fnac.Yellow.C400,
                    BorderActive = EDSAppColorPrimitives.Fnac.Yellow.C300,
                    BorderTransparent = EDSAppColorPrimitives.Mono.White
                ),
                warning = ColorTokens.Semantic.Action.Border(
                    BorderDefault = EDSAppColorPrimitives.Fnac.Yellow.C500,
                    BorderPressed = EDSAppColorPrimitives.Fnac.Yellow.C400,
                    BorderHover = EDSAppColorPrimitives.Fnac.Yellow.C300,
                    BorderActive = EDSAppColorPrimitives.Fnac.Yellow.C400,
                    BorderTransparent = EDSAppColorPrimitives.Mono.White
                ),
                tertiary = ColorTokens.Semantic.Action.Border(
                    BorderDefault = EDSAppColorPrimitives.Mono.C800,
                    BorderPressed = EDSAppColorPrimitives.Mono.C800,
                    BorderHover = EDSAppColorPrimitives.Mono.C800,
                    BorderActive = EDSAppColorPrimitives.Mono.C800,
                    BorderTransparent = EDSAppColorPrimitives.Mono.C800
                )
            ),
            content = ColorSchemeActionContent(
                default = ColorTokens.Semantic.Action.Content(
                    ContentDefault = EDSAppColorPrimitives.Accent.C50,
                    ContentPressed = EDSAppColorPrimitives.Accent.C50,
                    ContentHover = EDSAppColorPrimitives.Accent.C50,
                    ContentActive = EDSAppColorPrimitives.Accent.C50,
                    ContentLight = EDSAppColorPrimitives.Mono.White
                ),
                warning = ColorTokens.Semantic.Action.Content(
                    ContentDefault = EDSAppColorPrimitives.Mono.Black,
                    ContentPressed = EDSAppColorPrimitives.Mono.Black,
                    ContentHover = EDSAppColorPrimitives.Mono.Black,
                    ContentActive = EDSAppColorPrimitives.Mono.Black,
                    ContentLight = EDSAppColorPrimitives.Mono.White
                ),
                tertiary = ColorTokens.Semantic.Action.Content(
                    ContentDefault = EDSAppColorPrimitives.Fnac.Mono.C600,
                    ContentPressed = EDSAppColorPrimitives.Fnac.Mono.C600,
                    ContentHover = EDSAppColorPrimitives.Fnac.Mono.C600,
                    ContentActive = EDSAppColorPrimitives.Fnac.Mono.C600,
                    ContentLight = EDSAppColorPrimitives.Fnac.Mono.C600
                )
            )
        )
    ),
    page = ColorSchemePage(
        background = ColorTokens.Semantic.Page.Background(
            primary = EDSAppColorPrimitives.Fnac.Mono.C900,
            secondary = EDSAppColorPrimitives.Fnac.Mono.C900,
            modal = EDSAppColorPrimitives.Mono.BlackA80,
            cluster = EDSAppColorPrimitives.Mono.BlackA80,
            glassPage = EDSAppColorPrimitives.Mono.BlackA25
        )
    ),
    container = ColorSchemeContainer(
        background = ColorTokens.Semantic.Container.Background(
            default = EDSAppColorPrimitives.Fnac.Mono.C800,
            modal = EDSAppColorPrimitives.Fnac.Mono.C800,
            article = EDSAppColorPrimitives.Fnac.Mono.C700,
            tile = EDSAppColorPrimitives.ColdGray.Graphite.C900,
            key = EDSAppColorPrimitives.Fnac.Mono.C800,
            teaser = EDSAppColorPrimitives.Fnac.Mono.C800,
            context = EDSAppColorPrimitives.Red.C800,
            attention = EDSAppColorPrimitives.Yellow.C800,
            highlight = EDSAppColorPrimitives.Blue.C800,
            done = EDSAppColorPrimitives.Green.C800,
            card = EDSAppColorPrimitives.Fnac.Mono.C700
        ),
        border = ColorTokens.Semantic.Container.Border(
            default = EDSAppColorPrimitives.Fnac.Mono.C500,
            modal = EDSAppColorPrimitives.Fnac.Mono.C600,
            article = EDSAppColorPrimitives.Fnac.Mono.C600,
            tile = EDSAppColorPrimitives.Mono.C800,
            context = EDSAppColorPrimitives.Red.C500,
            attention = EDSAppColorPrimitives.Yellow.C500,
            highlight = EDSAppColorPrimitives.Accent.C500,
            done = EDSAppColorPrimitives.Green.C500,
            card = EDSAppColorPrimitives.Fnac.Yellow.C500
        )
    ),
    content = ColorTokens.Semantic.Content(
        default = EDSAppColorPrimitives.ColdGray.Graphite.C10,
        subdued = EDSAppColorPrimitives.ColdGray.Graphite.C200,
        inactive = EDSAppColorPrimitives.ColdGray.Graphite.C10,
        modal = EDSAppColorPrimitives.Fnac.Green.C300,
        context = EDSAppColorPrimitives.Red.C300,
        attention = EDSAppColorPrimitives.Yellow.C500,
        highlight = EDSAppColorPrimitives.Accent.C200,
        done = EDSAppColorPrimitives.Green.C300,
        contentLight = EDSAppColorPrimitives.Mono.White,
        contentDarker = EDSAppColorPrimitives.Mono.C700,
        highlightStrong = EDSAppColorPrimitives.Mint.C500,
        significant = ColorTokens.Semantic.ContentScale(
            females = EDSAppColorPrimitives.Mono.White,
            males = EDSAppColorPrimitives.Blue.C400,
            others = EDSAppColorPrimitives.Red.C400,
            unknown = EDSAppColorPrimitives.Yellow.C400,
            brand = EDSAppColorPrimitives.Orange.C400,
            success = EDSAppColorPrimitives.Mint.C400,
            active = EDSAppColorPrimitives.Petrol.C400
        ),
        contentRating = ColorTokens.Semantic.ContentRating(
            rating = EDSAppColorPrimitives.ColdGray.Graphite.C700,
            ratingFilled = EDSAppColorPrimitives.Orange.C500
        ),
        contentScale = ColorTokens.Semantic.ContentScale(
            females = EDSAppColorPrimitives.Mono.White,
            males = EDSAppColorPrimitives.Blue.C400,
            others = EDSAppColorPrimitives.Red.C400,
            unknown = EDSAppColorPrimitives.Yellow.C400,
            brand = EDSAppColorPrimitives.Orange.C400,
            success = EDSAppColorPrimitives.Mint.C400,
            active = EDSAppColorPrimitives.Petrol.C400
        )
    ),
    focus = ColorTokens.Semantic.Focus(
        EDSAppColorPrimitives.Mono.Black,
        EDSAppColorPrimitives.Fnac.Yellow.C500,
        EDSAppColorPrimitives.Fnac.Yellow.C500A80
    ),
    gradient = ColorSchemeGradient(
        default = ColorTokens.Semantic.Gradient(
            start = EDSAppColorPrimitives.Mono.C800,
            end = EDSAppColorPrimitives.Mono.C900,
            text = EDSAppColorPrimitives.Mono.C950
        )
    ),
    button = ColorSchemeButton(
        primary = ColorSchemeButtonState(
            default = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Fnac.Yellow.C500,
                backgroundPressed = EDSAppColorPrimitives.Fnac.Yellow.C400,
                backgroundHover = EDSAppColorPrimitives.Fnac.Yellow.C400,
                backgroundActive = EDSAppColorPrimitives.Fnac.Yellow.C300,
                content = EDSAppColorPrimitives.Fnac.Mono.C700
            ),
            tertiary = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Fnac.Yellow.C200A20,
                backgroundPressed = EDSAppColorPrimitives.Fnac.Yellow.C200A20,
                backgroundHover = EDSAppColorPrimitives.Fnac.Yellow.C200A20,
                backgroundActive = EDSAppColorPrimitives.Fnac.Yellow.C500A80,
                content = EDSAppColorPrimitives.Base.Transparent
            ),
            ghost = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Base.Transparent,
                backgroundPressed = EDSAppColorPrimitives.Fnac.Mono.C800,
                backgroundHover = EDSAppColorPrimitives.Fnac.Mono.C800,
                backgroundActive = EDSAppColorPrimitives.Fnac.Mono.C700,
                content = EDSAppColorPrimitives.Base.Transparent
            ),
            tonal = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Fnac.Mono.C700,
                backgroundPressed = EDSAppColorPrimitives.Fnac.Mono.C600,
                backgroundHover = EDSAppColorPrimitives.Fnac.Mono.C600,
                backgroundActive = EDSAppColorPrimitives.Fnac.Mono.C500,
                content = EDSAppColorPrimitives.Fnac.Mono.C800
            )
        ),
        secondary = ColorSchemeButtonState(
            default = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Base.Transparent,
                backgroundPressed = EDSAppColorPrimitives.Base.Transparent,
                backgroundHover = EDSAppColorPrimitives.Base.Transparent,
                backgroundActive = EDSAppColorPrimitives.Base.Transparent,
                content = EDSAppColorPrimitives.Base.Transparent
            ),
            tertiary = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Base.Transparent,
                backgroundPressed = EDSAppColorPrimitives.Fnac.Yellow.C400,
                backgroundHover = EDSAppColorPrimitives.Fnac.Yellow.C400,
                backgroundActive = EDSAppColorPrimitives.Fnac.Yellow.C300,
                content = EDSAppColorPrimitives.Fnac.Mono.C700
            ),
            ghost = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Base.Transparent,
                backgroundPressed = EDSAppColorPrimitives.Base.Transparent,
                backgroundHover = EDSAppColorPrimitives.Base.Transparent,
                backgroundActive = EDSAppColorPrimitives.Base.Transparent,
                content = EDSAppColorPrimitives.Base.Transparent
            ),
            tonal = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Base.Transparent,
                backgroundPressed = EDSAppColorPrimitives.Base.Transparent,
                backgroundHover = EDSAppColorPrimitives.Base.Transparent,
                backgroundActive = EDSAppColorPrimitives.Base.Transparent,
                content = EDSAppColorPrimitives.Base.Transparent
            )
        ),
        confirm = ColorSchemeButtonState(
            default = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Mono.Black,
                backgroundPressed = EDSAppColorPrimitives.Mono.Black,
                backgroundHover = EDSAppColorPrimitives.Mono.Black,
                backgroundActive = EDSAppColorPrimitives.Mono.Black,
                content = EDSAppColorPrimitives.Fnac.Mono.C300
            ),
            tertiary = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                backgroundPressed = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                backgroundHover = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                backgroundActive = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                content = EDSAppColorPrimitives.Fnac.Mono.C600
            ),
            ghost = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Fnac.Green.C300,
                backgroundPressed = EDSAppColorPrimitives.Fnac.Green.C300,
                backgroundHover = EDSAppColorPrimitives.Fnac.Green.C300,
                backgroundActive = EDSAppColorPrimitives.Fnac.Green.C300,
                content = EDSAppColorPrimitives.Fnac.Mono.C600
            ),
            tonal = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                backgroundPressed = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                backgroundHover = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                backgroundActive = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                content = EDSAppColorPrimitives.Fnac.Mono.C600
            )
        )
    ),
    cluster = ColorSchemeCluster(
        default = ColorTokens.Components.Cluster.Gradient(
            start = EDSAppColorPrimitives.Fnac.Mono.C900,
            end = EDSAppColorPrimitives.Fnac.Mono.C800,
            hover = EDSAppColorPrimitives.Fnac.Yellow.C700,
            active = EDSAppColorPrimitives.Fnac.Yellow.C800,
            startModal = EDSAppColorPrimitives.Fnac.Mono.C700,
            endModal = EDSAppColorPrimitives.Fnac.Mono.C800
        )
    ),
    progress = ColorSchemeProgress(
        primary = ColorTokens.Components.Progress.Background(
            primary = EDSAppColorPrimitives.Fnac.Mono.C700,
            secondary = EDSAppColorPrimitives.Mint.C200A20
        ),
        secondary = ColorTokens.Components.Progress.Content(
            primary = EDSAppColorPrimitives.Fnac.Yellow.C500,
            secondary = EDSAppColorPrimitives.Mint.C500
        )
    ),
    input = ColorSchemeInput(
        default = ColorTokens.Components.Input.Background(
            default = EDSAppColorPrimitives.Fnac.Mono.C800,
            pressed = EDSAppColorPrimitives.Fnac.Mono.C800,
            hover = EDSAppColorPrimitives.Base.Transparent,
            active = EDSAppColorPrimitives.Fnac.Mono.C800
        ),
        border = ColorTokens.Components.Input.Border(
            border = EDSAppColorPrimitives.ColdGray.Graphite.C500,
            borderPressed = EDSAppColorPrimitives.Fnac.Yellow.C500,
            borderHover = EDSAppColorPrimitives.ColdGray.Graphite.C700,
            borderActive = EDSAppColorPrimitives.Red.C500
        ),
        content = ColorTokens.Components.Input.Content(
            content = EDSAppColorPrimitives.ColdGray.Graphite.C200,
            contentPressed = EDSAppColorPrimitives.ColdGray.Graphite.C10,
            contentHover = EDSAppColorPrimitives.ColdGray.Graphite.C10,
            contentActive = EDSAppColorPrimitives.ColdGray.Graphite.C600,
            contentError = EDSAppColorPrimitives.Red.C300
        )
    ),
    glass = ColorSchemeGlass(
        default = ColorTokens.Components.Button.State(
            background = EDSAppColorPrimitives.Mono.BlackA25,
            backgroundPressed = EDSAppColorPrimitives.Mono.BlackA25,
            backgroundHover = EDSAppColorPrimitives.Mono.BlackA25,
            backgroundActive = EDSAppColorPrimitives.Mono.BlackA25,
            content = EDSAppColorPrimitives.Mono.BlackA25
        ),
        border = ColorSchemeGlassBorder(
            default = ColorSchemeGlassBorderDefault(
                primaryDefault = EDSAppColorPrimitives.Mono.White,
                primaryTransparent = EDSAppColorPrimitives.Base.Transparent,
                secondary = EDSAppColorPrimitives.Base.Transparent,
                tertiary = EDSAppColorPrimitives.Mono.White
            ),
            pressed = ColorSchemeGlassBorderPressed(
                primaryDefault = EDSAppColorPrimitives.Mono.White,
                primaryTransparent = EDSAppColorPrimitives.Base.Transparent,
                secondary = EDSAppColorPrimitives.Base.Transparent,
                tertiary = EDSAppColorPrimitives.Mono.White
            ),
            inactive = ColorSchemeGlassBorderInactive(
                primary = EDSAppColorPrimitives.Base.Transparent,
                secondaryTransparent = EDSAppColorPrimitives.Base.Transparent
            )
        ),
        primary = ColorSchemeGlassPrimary(
            default = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Mono.White,
                backgroundPressed = EDSAppColorPrimitives.Mono.White,
                backgroundHover = EDSAppColorPrimitives.Mono.White,
                backgroundActive = EDSAppColorPrimitives.Mono.White,
                content = EDSAppColorPrimitives.Mono.C600
            )
        )
    ),
    logo = ColorSchemeLogo(
        logoKyc = EDSAppColorPrimitives.Mono.White,
        logo = EDSAppColorPrimitives.Mono.White
    ),
    tags = ColorSchemeTag(
        category = ColorSchemeTagCategory(
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.Transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.Transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Blue.C400),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Blue.C400)
        ),
        meta = ColorSchemeTagMeta(
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.Transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.Transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.ColdGray.Graphite.C10),
            ColorSchemeTagDefault(EDSAppColorPrimitives.ColdGray.Graphite.C10)
        ),
        promo = ColorSchemeTagPromo(
            promo = ColorSchemeTagPromoStyle(defaultSale = EDSAppColorPrimitives.Red.C900, defaultPromo = EDSAppColorPrimitives.Orange.C900, defaultNew = EDSAppColorPrimitives.Green.C900, defaultOther = EDSAppColorPrimitives.Mono.C900),
            flash = ColorSchemeTagPromoStyle(defaultSale = EDSAppColorPrimitives.Red.C700, defaultPromo = EDSAppColorPrimitives.Orange.C700, defaultNew = EDSAppColorPrimitives.Green.C700, defaultOther = EDSAppColorPrimitives.Mono.C700),
            emergencyCall = ColorSchemeTagPromoStyle(defaultSale = EDSAppColorPrimitives.Red.C300, defaultPromo = EDSAppColorPrimitives.Orange.C300, defaultNew = EDSAppColorPrimitives.Green.C300, defaultOther = EDSAppColorPrimitives.Mono.C300),
            emergencyDraw = ColorSchemeTagPromoStyle(defaultSale = EDSAppColorPrimitives.Red.C300, defaultPromo = EDSAppColorPrimitives.Orange.C300, defaultNew = EDSAppColorPrimitives.Green.C300, defaultOther = EDSAppColorPrimitives.Mono.C300)
        )
    )
)

/**
 * Encore combines the dark base with Slate primitives. Page and container values largely match
 * fnacDark, with Fnac.Mono.C900 pages and Fnac.Mono.C800 default containers. Hover and pressed
 * states still step toward lighter shades, for example button.primary.default goes
 * Fnac.Yellow.C500 → C400 → C300. Some groups break from the dark scheme, so copy them only with
 * care. The primary button tonal state uses the light-scheme ramp, Fnac.Mono.C100 → C200 → C300.
 * The confirm tonal state uses Mono.Black, as in fnacLight. Several surfaces use the translucent
 * C50A10 variants (for example the modal, article and teaser container backgrounds), so the colour
 * shown depends on what is underneath. The focus ring's first colour is Fnac.Yellow.C800 here, not
 * a mono colour. Because Focus, ColorSchemeTagCategory and ColorSchemeTagMeta take positional
 * arguments, keep the same argument order as the other two schemes. That way each slot means the
 * same thing across themes.
 */
val fnacEncore = EDSAppColorScheme(
    actions = ColorSchemeActionGroup(
        primary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                default = ColorTokens.Semantic.Action.Background(
                    BGDefault = EDSAppColorPrimitives.Slate.C50A10,
                    BGPressed = EDSAppColorPrimitives.Slate.C700,
                    BGHover = EDSAppColorPrimitives.Slate.C700,
                    BGActive = EDSAppColorPrimitives.Slate.C50A10,
                ),
                warning = ColorTokens.Semantic.Action.Background(
                    BGDefault = EDSAppColorPrimitives.Slate.C700,
                    BGPressed = EDSAppColorPrimitives.Slate.C700,
                    BGHover = EDSAppColorPrimitives.Slate.C700,
                    BGActive = EDSAppColorPrimitives.Slate.C700,
                ),
                tertiary = ColorTokens.Semantic.Action.Background(
                    BGDefault = EDSAppColorPrimitives.Base.Transparent,
                    BGPressed = EDSAppColorPrimitives.Base.Transparent,
                    BGHover = EDSAppColorPrimitives.Base.Transparent,
                    BGActive = EDSAppColorPrimitives.Base.Transparent,
                )
            ),
            border = ColorSchemeActionBorder(
                default = ColorTokens.Semantic.Action.Border(
                    BorderDefault = EDSAppColorPrimitives.Accent.C500,
                    BorderPressed = EDSAppColorPrimitives.Accent.C400,
                    BorderHover = EDSAppColorPrimitives.Accent.C300,
                    BorderActive = EDSAppColorPrimitives.Accent.C500,
                    BorderTransparent = EDSAppColorPrimitives.Mono.White
                ),
                warning = ColorTokens.Semantic.Action.Border(
                    BorderDefault = EDSAppColorPrimitives.Accent.C500,
                    BorderPressed = EDSAppColorPrimitives.Accent.C400,
                    BorderHover = EDSAppColorPrimitives.Accent.C300,
                    BorderActive = EDSAppColorPrimitives.Accent.C500,
                    BorderTransparent = EDSAppColorPrimitives.Mono.White
                ),
                tertiary = ColorTokens.Semantic.Action.Border(
                    BorderDefault = EDSAppColorPrimitives.Slate.C700,
                    BorderPressed = EDSAppColorPrimitives.Slate.C700,
                    BorderHover = EDSAppColorPrimitives.Slate.C700,
                    BorderActive = EDSAppColorPrimitives.Slate.C700,
                    BorderTransparent = EDSAppColorPrimitives.Slate.C200
                )
            ),
            content = ColorSchemeActionContent(
                default = ColorTokens.Semantic.Action.Content(
                    ContentDefault = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                    ContentPressed = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                    ContentHover = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                    ContentActive = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                    ContentLight = EDSAppColorPrimitives.Mono.White
                ),
                warning = ColorTokens.Semantic.Action.Content(
                    ContentDefault = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                    ContentPressed = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                    ContentHover = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                    ContentActive = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                    ContentLight = EDSAppColorPrimitives.Mono.White
                ),
                tertiary = ColorTokens.Semantic.Action.Content(
                    ContentDefault = EDSAppColorPrimitives.Fnac.Mono.C500,
                    ContentPressed = EDSAppColorPrimitives.Fnac.Mono.C500,
                    ContentHover = EDSAppColorPrimitives.Fnac.Mono.C500,
                    ContentActive = EDSAppColorPrimitives.Fnac.Mono.C500,
                    ContentLight = EDSAppColorPrimitives.Mono.White
                )
            )
        ),
        secondary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                default = ColorTokens.Semantic.Action.Background(
                    BGDefault = EDSAppColorPrimitives.Fnac.Yellow.C50A10,
                    BGPressed = EDSAppColorPrimitives.Fnac.Yellow.C50A10,
                    BGHover = EDSAppColorPrimitives.Fnac.Yellow.C200A20,
                    BGActive = EDSAppColorPrimitives.Fnac.Yellow.C50A10,
                ),
                warning = ColorTokens.Semantic.Action.Background(
                    BGDefault = EDSAppColorPrimitives.Fnac.Yellow.C500,
                    BGPressed = EDSAppColorPrimitives.Fnac.Yellow.C400,
                    BGHover = EDSAppColorPrimitives.Fnac.Yellow.C300,
                    BGActive = EDSAppColorPrimitives.Fnac.Yellow.C400
                ),
                tertiary = ColorTokens.Semantic.Action.Background(
                    BGDefault = EDSAppColorPrimitives.Fnac.Mono.C800,
                    BGPressed = EDSAppColorPrimitives.Fnac.Mono.C800,
                    BGHover = EDSAppColorPrimitives.Fnac.Mono.C800,
                    BGActive = EDSAppColorPrimitives.Fnac.Mono.C800
                )
            ),
            border = ColorSchemeActionBorder(
                default = ColorTokens.Semantic.Action.Border(
                    BorderDefault = EDSAppColorPrimitives.Fnac.Yellow.C500,
                    BorderPressed = EDSAppColorPrimitives.Fnac.Yellow.C400,
                    BorderHover = EDSAppColorPrimitives.Fnac.Yellow.C400,
                    BorderActive = EDSAppColorPrimitives.Fnac.Yellow.C300,
                    BorderTransparent = EDSAppColorPrimitives.Mono.White
                ),
                warning = ColorTokens.Semantic.Action.Border(
                    BorderDefault = EDSAppColorPrimitives.Fnac.Yellow.C500,
                    BorderPressed = EDSAppColorPrimitives.Fnac.Yellow.C400,
                    BorderHover = EDSAppColorPrimitives.Fnac.Yellow.C300,
                    BorderActive = EDSAppColorPrimitives.Fnac.Yellow.C400,
                    BorderTransparent = EDSAppColorPrimitives.Mono.White
                ),
                tertiary = ColorTokens.Semantic.Action.Border(
                    BorderDefault = EDSAppColorPrimitives.Slate.C50A10,
                    BorderPressed = EDSAppColorPrimitives.Slate.C50A10,
                    BorderHover = EDSAppColorPrimitives.Slate.C50A10,
                    BorderActive = EDSAppColorPrimitives.Slate.C50A10,
                    BorderTransparent = EDSAppColorPrimitives.Slate.C50A10
                )
            ),
            content = ColorSchemeActionContent(
                default = ColorTokens.Semantic.Action.Content(
                    ContentDefault = EDSAppColorPrimitives.Mono.White,
                    ContentPressed = EDSAppColorPrimitives.Mono.White,
                    ContentHover = EDSAppColorPrimitives.Mono.White,
                    ContentActive = EDSAppColorPrimitives.Mono.White,
                    ContentLight = EDSAppColorPrimitives.Mono.White
                ),
                warning = ColorTokens.Semantic.Action.Content(
                    ContentDefault = EDSAppColorPrimitives.Mono.Black,
                    ContentPressed = EDSAppColorPrimitives.Mono.Black,
                    ContentHover = EDSAppColorPrimitives.Mono.Black,
                    ContentActive = EDSAppColorPrimitives.Mono.Black,
                    ContentLight = EDSAppColorPrimitives.Mono.White
                ),
                tertiary = ColorTokens.Semantic.Action.Content(
                    ContentDefault = EDSAppColorPrimitives.Fnac.Mono.C600,
                    ContentPressed = EDSAppColorPrimitives.Fnac.Mono.C600,
                    ContentHover = EDSAppColorPrimitives.Fnac.Mono.C600,
                    ContentActive = EDSAppColorPrimitives.Fnac.Mono.C600,
                    ContentLight = EDSAppColorPrimitives.Fnac.Mono.C600
                )
            )
        )
    ),
    page = ColorSchemePage(
        background = ColorTokens.Semantic.Page.Background(
            primary = EDSAppColorPrimitives.Fnac.Mono.C900,
            secondary = EDSAppColorPrimitives.Fnac.Mono.C900,
            modal = EDSAppColorPrimitives.Mono.BlackA80,
            cluster = EDSAppColorPrimitives.Mono.BlackA80,
            glassPage = EDSAppColorPrimitives.Mono.BlackA25
        )
    ),
    container = ColorSchemeContainer(
        background = ColorTokens.Semantic.Container.Background(
            default = EDSAppColorPrimitives.Fnac.Mono.C800,
            modal = EDSAppColorPrimitives.Fnac.Mono.C50A10,
            article = EDSAppColorPrimitives.Fnac.Mono.C50A10,
            tile = EDSAppColorPrimitives.ColdGray.Graphite.C900,
            key = EDSAppColorPrimitives.Mono.White,
            teaser = EDSAppColorPrimitives.Fnac.Mono.C50A10,
            context = EDSAppColorPrimitives.Red.C800,
            attention = EDSAppColorPrimitives.Yellow.C800,
            highlight = EDSAppColorPrimitives.Blue.C800,
            done = EDSAppColorPrimitives.Green.C800,
            card = EDSAppColorPrimitives.Fnac.Mono.C700
        ),
        border = ColorTokens.Semantic.Container.Border(
            default = EDSAppColorPrimitives.Fnac.Mono.C500,
            modal = EDSAppColorPrimitives.Fnac.Mono.C600,
            article = EDSAppColorPrimitives.Fnac.Mono.C600,
            tile = EDSAppColorPrimitives.Slate.C700,
            context = EDSAppColorPrimitives.Red.C500,
            attention = EDSAppColorPrimitives.Yellow.C500,
            highlight = EDSAppColorPrimitives.Accent.C500,
            done = EDSAppColorPrimitives.Green.C500,
            card = EDSAppColorPrimitives.Fnac.Yellow.C500
        )
    ),
    content = ColorTokens.Semantic.Content(
        default = EDSAppColorPrimitives.ColdGray.Graphite.C10,
        subdued = EDSAppColorPrimitives.ColdGray.Graphite.C200,
        inactive = EDSAppColorPrimitives.ColdGray.Graphite.C10,
        modal = EDSAppColorPrimitives.Fnac.Green.C200,
        context = EDSAppColorPrimitives.Red.C300,
        attention = EDSAppColorPrimitives.Yellow.C500,
        highlight = EDSAppColorPrimitives.Accent.C200,
        done = EDSAppColorPrimitives.Green.C300,
        contentLight = EDSAppColorPrimitives.Mono.White,
        contentDarker = EDSAppColorPrimitives.Slate.C500,
        highlightStrong = EDSAppColorPrimitives.Mint.C500,
        significant = ColorTokens.Semantic.ContentScale(
            females = EDSAppColorPrimitives.Mono.White,
            males = EDSAppColorPrimitives.Blue.C400,
            others = EDSAppColorPrimitives.Red.C400,
            unknown = EDSAppColorPrimitives.Yellow.C400,
            brand = EDSAppColorPrimitives.Orange.C400,
            success = EDSAppColorPrimitives.Mint.C400,
            active = EDSAppColorPrimitives.Petrol.C400
        ),
        contentRating = ColorTokens.Semantic.ContentRating(
            rating = EDSAppColorPrimitives.Slate.C200A20,
            ratingFilled = EDSAppColorPrimitives.Orange.C500
        ),
        contentScale = ColorTokens.Semantic.ContentScale(
            females = EDSAppColorPrimitives.Mono.White,
            males = EDSAppColorPrimitives.Blue.C400,
            others = EDSAppColorPrimitives.Red.C400,
            unknown = EDSAppColorPrimitives.Yellow.C400,
            brand = EDSAppColorPrimitives.Orange.C400,
            success = EDSAppColorPrimitives.Mint.C400,
            active = EDSAppColorPrimitives.Petrol.C400
        )
    ),
    focus = ColorTokens.Semantic.Focus(
        EDSAppColorPrimitives.Fnac.Yellow.C800,
        EDSAppColorPrimitives.Fnac.Yellow.C500,
        EDSAppColorPrimitives.Fnac.Yellow.C500A80
    ),
    gradient = ColorSchemeGradient(
        default = ColorTokens.Semantic.Gradient(
            start = EDSAppColorPrimitives.Mono.C800,
            end = EDSAppColorPrimitives.Mono.C900,
            text = EDSAppColorPrimitives.Mono.C950
        )
    ),
    button = ColorSchemeButton(
        primary = ColorSchemeButtonState(
            default = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Fnac.Yellow.C500,
                backgroundPressed = EDSAppColorPrimitives.Fnac.Yellow.C400,
                backgroundHover = EDSAppColorPrimitives.Fnac.Yellow.C400,
                backgroundActive = EDSAppColorPrimitives.Fnac.Yellow.C300,
                content = EDSAppColorPrimitives.Fnac.Mono.C700
            ),
            tertiary = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Fnac.Yellow.C200A20,
                backgroundPressed = EDSAppColorPrimitives.Fnac.Yellow.C200A20,
                backgroundHover = EDSAppColorPrimitives.Fnac.Yellow.C200A20,
                backgroundActive = EDSAppColorPrimitives.Fnac.Yellow.C500A80,
                content = EDSAppColorPrimitives.Base.Transparent
            ),
            ghost = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Base.Transparent,
                backgroundPressed = EDSAppColorPrimitives.Fnac.Mono.C700,
                backgroundHover = EDSAppColorPrimitives.Fnac.Mono.C700,
                backgroundActive = EDSAppColorPrimitives.Fnac.Mono.C600,
                content = EDSAppColorPrimitives.Base.Transparent
            ),
            tonal = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Fnac.Mono.C100,
                backgroundPressed = EDSAppColorPrimitives.Fnac.Mono.C200,
                backgroundHover = EDSAppColorPrimitives.Fnac.Mono.C200,
                backgroundActive = EDSAppColorPrimitives.Fnac.Mono.C300,
                content = EDSAppColorPrimitives.Fnac.Mono.C800
            )
        ),
        secondary = ColorSchemeButtonState(
            default = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Base.Transparent,
                backgroundPressed = EDSAppColorPrimitives.Base.Transparent,
                backgroundHover = EDSAppColorPrimitives.Base.Transparent,
                backgroundActive = EDSAppColorPrimitives.Base.Transparent,
                content = EDSAppColorPrimitives.Base.Transparent
            ),
            tertiary = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Base.Transparent,
                backgroundPressed = EDSAppColorPrimitives.Fnac.Yellow.C400,
                backgroundHover = EDSAppColorPrimitives.Fnac.Yellow.C400,
                backgroundActive = EDSAppColorPrimitives.Fnac.Yellow.C300,
                content = EDSAppColorPrimitives.Fnac.Mono.C700
            ),
            ghost = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Base.Transparent,
                backgroundPressed = EDSAppColorPrimitives.Base.Transparent,
                backgroundHover = EDSAppColorPrimitives.Base.Transparent,
                backgroundActive = EDSAppColorPrimitives.Base.Transparent,
                content = EDSAppColorPrimitives.Base.Transparent
            ),
            tonal = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Base.Transparent,
                backgroundPressed = EDSAppColorPrimitives.Base.Transparent,
                backgroundHover = EDSAppColorPrimitives.Base.Transparent,
                backgroundActive = EDSAppColorPrimitives.Base.Transparent,
                content = EDSAppColorPrimitives.Base.Transparent
            )
        ),
        confirm = ColorSchemeButtonState(
            default = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Mono.Black,
                backgroundPressed = EDSAppColorPrimitives.Mono.Black,
                backgroundHover = EDSAppColorPrimitives.Mono.Black,
                backgroundActive = EDSAppColorPrimitives.Mono.Black,
                content = EDSAppColorPrimitives.Fnac.Mono.C300
            ),
            tertiary = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                backgroundPressed = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                backgroundHover = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                backgroundActive = EDSAppColorPrimitives.ColdGray.Graphite.C10,
                content = EDSAppColorPrimitives.Fnac.Mono.C600
            ),
            ghost = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Fnac.Green.C100,
                backgroundPressed = EDSAppColorPrimitives.Fnac.Green.C100,
                backgroundHover = EDSAppColorPrimitives.Fnac.Green.C100,
                backgroundActive = EDSAppColorPrimitives.Fnac.Green.C100,
                content = EDSAppColorPrimitives.Fnac.Mono.C600
            ),
            tonal = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Mono.Black,
                backgroundPressed = EDSAppColorPrimitives.Mono.Black,
                backgroundHover = EDSAppColorPrimitives.Mono.Black,
                backgroundActive = EDSAppColorPrimitives.Mono.Black,
                content = EDSAppColorPrimitives.Fnac.Mono.C600
            )
        )
    ),
    cluster = ColorSchemeCluster(
        default = ColorTokens.Components.Cluster.Gradient(
            start = EDSAppColorPrimitives.Fnac.Mono.C900,
            end = EDSAppColorPrimitives.Fnac.Mono.C800,
            hover = EDSAppColorPrimitives.Fnac.Yellow.C700,
            active = EDSAppColorPrimitives.Fnac.Yellow.C800,
            startModal = EDSAppColorPrimitives.Fnac.Mono.C700,
            endModal = EDSAppColorPrimitives.Fnac.Mono.C800
        )
    ),
    progress = ColorSchemeProgress(
        primary = ColorTokens.Components.Progress.Background(
            primary = EDSAppColorPrimitives.Fnac.Mono.C700,
            secondary = EDSAppColorPrimitives.Mint.C200A20
        ),
        secondary = ColorTokens.Components.Progress.Content(
            primary = EDSAppColorPrimitives.Fnac.Yellow.C500,
            secondary = EDSAppColorPrimitives.Mint.C500
        )
    ),
    input = ColorSchemeInput(
        default = ColorTokens.Components.Input.Background(
            default = EDSAppColorPrimitives.Fnac.Mono.C800,
            pressed = EDSAppColorPrimitives.Fnac.Mono.C800,
            hover = EDSAppColorPrimitives.Base.Transparent,
            active = EDSAppColorPrimitives.Fnac.Mono.C800
        ),
        border = ColorTokens.Components.Input.Border(
            border = EDSAppColorPrimitives.Slate.C200A20,
            borderPressed = EDSAppColorPrimitives.Fnac.Yellow.C500,
            borderHover = EDSAppColorPrimitives.Slate.C50A10,
            borderActive = EDSAppColorPrimitives.Red.C500
        ),
        content = ColorTokens.Components.Input.Content(
            content = EDSAppColorPrimitives.Slate.C200,
            contentPressed = EDSAppColorPrimitives.Mono.White,
            contentHover = EDSAppColorPrimitives.Mono.White,
            contentActive = EDSAppColorPrimitives.Slate.C500,
            contentError = EDSAppColorPrimitives.Red.C300
        )
    ),
    glass = ColorSchemeGlass(
        default = ColorTokens.Components.Button.State(
            background = EDSAppColorPrimitives.Mono.BlackA25,
            backgroundPressed = EDSAppColorPrimitives.Mono.BlackA25,
            backgroundHover = EDSAppColorPrimitives.Mono.BlackA25,
            backgroundActive = EDSAppColorPrimitives.Mono.BlackA25,
            content = EDSAppColorPrimitives.Mono.BlackA25
        ),
        border = ColorSchemeGlassBorder(
            default = ColorSchemeGlassBorderDefault(
                primaryDefault = EDSAppColorPrimitives.Mono.White,
                primaryTransparent = EDSAppColorPrimitives.Base.Transparent,
                secondary = EDSAppColorPrimitives.Base.Transparent,
                tertiary = EDSAppColorPrimitives.Mono.White
            ),
            pressed = ColorSchemeGlassBorderPressed(
                primaryDefault = EDSAppColorPrimitives.Mono.White,
                primaryTransparent = EDSAppColorPrimitives.Base.Transparent,
                secondary = EDSAppColorPrimitives.Base.Transparent,
                tertiary = EDSAppColorPrimitives.Mono.White
            ),
            inactive = ColorSchemeGlassBorderInactive(
                primary = EDSAppColorPrimitives.Base.Transparent,
                secondaryTransparent = EDSAppColorPrimitives.Base.Transparent
            )
        ),
        primary = ColorSchemeGlassPrimary(
            default = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Mono.White,
                backgroundPressed = EDSAppColorPrimitives.Mono.White,
                backgroundHover = EDSAppColorPrimitives.Mono.White,
                backgroundActive = EDSAppColorPrimitives.Mono.White,
                content = EDSAppColorPrimitives.Slate.C500
            )
        )
    ),
    logo = ColorSchemeLogo(
        logoKyc = EDSAppColorPrimitives.Mono.White,
        logo = EDSAppColorPrimitives.Mono.White
    ),
    tags = ColorSchemeTag(
        category = ColorSchemeTagCategory(
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.Transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.Transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Blue.C400),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Blue.C400)
        ),
        meta = ColorSchemeTagMeta(
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.Transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Base.Transparent),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Mono.White),
            ColorSchemeTagDefault(EDSAppColorPrimitives.Mono.White)
        ),
        promo = ColorSchemeTagPromo(
            promo = ColorSchemeTagPromoStyle(defaultSale = EDSAppColorPrimitives.Red.C900, defaultPromo = EDSAppColorPrimitives.Orange.C900, defaultNew = EDSAppColorPrimitives.Green.C900, defaultOther = EDSAppColorPrimitives.Mono.C900),
            flash = ColorSchemeTagPromoStyle(defaultSale = EDSAppColorPrimitives.Red.C700, defaultPromo = EDSAppColorPrimitives.Orange.C700, defaultNew = EDSAppColorPrimitives.Green.C700, defaultOther = EDSAppColorPrimitives.Mono.C700),
            emergencyCall = ColorSchemeTagPromoStyle(defaultSale = EDSAppColorPrimitives.Red.C300, defaultPromo = EDSAppColorPrimitives.Orange.C300, defaultNew = EDSAppColorPrimitives.Green.C300, defaultOther = EDSAppColorPrimitives.Mono.C300),
            emergencyDraw = ColorSchemeTagPromoStyle(defaultSale = EDSAppColorPrimitives.Red.C300, defaultPromo = EDSAppColorPrimitives.Orange.C300, defaultNew = EDSAppColorPrimitives.Green.C300, defaultOther = EDSAppColorPrimitives.Mono.C300)
        )
    )
)
