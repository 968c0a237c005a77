package file.list

/** The video row's item under the name ChangeHandler kinds 10 and 11 cast PlaySignHolder's item to. */
typealias ImageEntry = VideoFileItem
