package bindings

/** The Mine tab's binding (app.databinding.FragmentMineBinding). */
typealias FragmentMineBinding = app.databinding.FragmentMineBinding
