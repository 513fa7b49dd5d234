package rte.bl.underwrite.checker;

import utility.support.Branch;

/** Determines the MAX_DIFF according to Region Code.
* MAX_DIFF in TLP is 10
* MAX_DIFF in P99 and ADC is 0
* MAX_DIFF in others is 500
*/
class PremiumDiffChecker {

  PremiumDiffChecker(){}

  /**
   * Returns the limit as a string. The TLP test is checked before P99 and ADC, and any other
   * region gets "500".
   */
  String getMaxDiffByRegionCode(String regionCode) {
            return Branch.isTLP(regionCode) ? "10"
        : (regionCode.compareTo("P99")==0 || Branch.isADC(regionCode)) ? "0"
                                                                       : "500";
  }
}
