package app.home.content

/**
 * The content chooser's screen: the list of content types whose rows the content presenter
 * selects and redraws (app.list3.HomeContentFragment).
 */
interface HomeContentView
