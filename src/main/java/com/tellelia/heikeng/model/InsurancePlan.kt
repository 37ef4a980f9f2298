/*
 * Class with no members, so its instances carry no data.
 */
package com.tellelia.heikeng.model

class InsurancePlan
