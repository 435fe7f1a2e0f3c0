/*
 * Bundles thirteen color groups into one scheme value. The content and focus groups reuse semantic
 * token types directly, and the other groups use dedicated ColorScheme types.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

data class EDSAppColorScheme(
    val action: ColorSchemeActionGroup,
    val page: ColorSchemePage,
    val container: ColorSchemeContainer,
    val content: ColorTokens.Semantic.Content,
    val focus: ColorTokens.Semantic.Focus,
    val gradient: ColorSchemeGradient,
    val button: ColorSchemeButton,
    val cluster : ColorSchemeCluster,
    val progress: ColorSchemeProgress,
    val input: ColorSchemeInput,
    val glass: ColorSchemeGlass,
    val logo: ColorSchemeLogo,
    val tag: ColorSchemeTag,
)
