package shelfbean

/** The shelf grid's item: a BookBean with its selection, progress and download state. */
typealias BookShelfItem = app.book.model.BookBean
