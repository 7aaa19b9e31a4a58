// The plugin's config defaults, read with ConfigSlurper by the application that hosts it.
skin.layout = 'main'
skin.fluidLayout = false
