package shelf

/** Asks the main screen to open the bookshelf tab (MainActivity.onToMyBookShelf). */
typealias ToBookShelfEvent = app.state.EmptyMarkerA
