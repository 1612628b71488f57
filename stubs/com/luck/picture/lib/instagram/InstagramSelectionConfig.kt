// Stands in for InsGallery's InstagramSelectionConfig: the gallery's options, here only its theme.
package com.luck.picture.lib.instagram

class InstagramSelectionConfig private constructor() {
    var currentTheme = 0
        private set

    fun setCurrentTheme(theme: Int): InstagramSelectionConfig {
        currentTheme = theme
        return this
    }

    companion object {
        @JvmStatic
        fun createConfig() = InstagramSelectionConfig()
    }
}
