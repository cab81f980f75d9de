// Stand-in for the in-app billing helper (the payment service is not rebuilt): the items the user
// owns; the stand-in's inventory is always empty.
package com.welvedor.nofriandi.bahasainggris.billing;

public class Inventory {
}
