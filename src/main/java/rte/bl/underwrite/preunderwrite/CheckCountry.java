/*
 * Checks a country code against the checklaunder list under types N, H, S and W in turn, and
 * returns Boolean true for the first type whose selection starts with that code.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectChecklaunder;

import utility.cfile.XTempList;

public class CheckCountry extends MrteUsr {
  public boolean paramOK(Object o) {
    return (o instanceof String);
  }

  @Override
  public Object result(Object o) throws Exception {
    return callChecklaunder((String) o);
  }

  public static void main(String[] argv) throws Exception {
    new CheckCountry().callChecklaunder("110");
  }

  public Object callChecklaunder(String o) throws Exception {
    System.out.println("--- CheckCountry ---");
    String country = o;
    return new Boolean(check(country));
  }

  private boolean check(String country) throws Exception {
    SelectChecklaunder score = new SelectChecklaunder();
    XTempList fchk;
    String[] type = {"N", "H", "S", "W"};
    boolean flag;
    for (int i = 0; i < type.length; i++) {
      System.out.println(type[i] + country);
      // the country code is padded with blanks to the 13-character idNo key
      fchk = score
          .selectBetweenIdNo(
              type[i],
              country
                  + M
                      .clears(' ', 13 - country.trim().length())
                  ,
              country
                  + M
                      .clears(' ', 13 - country.trim().length())
                  );
      // Both bounds are the same padded key, e.g. "110" followed by 10 blanks. Only the first row
      // of each selection is compared, and its idNo must start with exactly the given code, so a
      // code of other than three characters never matches; an empty selection moves on to the next
      // type.
      flag = fchk.first();
      if (flag && country
          .compareTo(fchk.get("idNo").substring(0, 3)) == 0) {
        return true;
      }
      flag = fchk.next();
    }
    return false;
  }
}
