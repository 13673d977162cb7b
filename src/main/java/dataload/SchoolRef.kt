package dataload

/** Names the school whose data a load reads. */
class SchoolRef
