package sheets

/** Where a bottom sheet's items come from. */
interface SheetSource
