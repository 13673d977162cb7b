// Stands in for androidx.work's WorkSpec (AAR only): the stored description of a work request.
package androidx.work.impl.model

class WorkSpec(val workerClassName: String)
