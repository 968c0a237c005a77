package app.ui.holder

/** PlaySignHolder (whose info observer is ChangeHandler kind 11) under the name that kind casts to. */
typealias ImageViewHolder = PlaySignHolder
