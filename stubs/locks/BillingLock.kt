// A plain stand-in: the lock object of the missing billing library (itg.globe.billingmanager),
// which guards the creation of the one shared BillingDataSource (BillingDataSource.LOCK).
package locks

/** The lock the shared billing source is created under. */
class BillingLock
