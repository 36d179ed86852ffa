package bean

/** The shelf grid's item: a BookBean with its selection, progress and download state. */
typealias BookShelfBean = app.book.model.BookBean
