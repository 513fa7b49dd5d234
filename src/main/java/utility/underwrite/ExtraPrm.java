package utility.underwrite;

import java.util.Vector;

import insure.RiderType;
import manit.M;
import manit.Mrecord;
import manit.Record;
import utility.cfile.CFile;

/**
 * The extra premiums of a policy's covers for an EM rating (extra mortality, EmRate a percent as
 * PolicyToClient prints it) and an EU rating (EpUnderwrt, an extra per thousand of sum), in the
 * policy's mode. As ReadDailyExtra works an EM extra: sum units (per thousand) times the
 * mortality rate per thousand times the EM part, times the factor of the mode. The mortality
 * rates (per thousand of sum, by plan or rider type, sex and age) are read from
 * extrarate@cunderwrite and the modal factors from modalfactor@cunderwrite; a missing rate or
 * factor gives no extra.
 */
public class ExtraPrm
{
  private RmainExtra main;

  /**
   * Puts the EM and EU parts of a cover's extra premium in its EMPrm and EUPrm (PolicyToClient08
   * subtracts EUPrm from the extra) and gives their sum; the life cover is rated on the plan,
   * the spouse (kb) cover on the spouse's sex and age.
   */
  public String calExtra(RriderExtra rider, String premium, String lifeSum)
  {
    // premium and lifeSum are not used; the row carries its own sum.
    return calExtra(rider);
  }

  /** calExtra of each RriderExtra row of the vector, in place; the sum of their extras. */
  public String calExtra(Vector riders)
  {
    String total = "0";
    for (int i = 0; riders != null && i < riders.size(); i++)
      total = M.addnum(total, calExtra((Record) riders.elementAt(i)));
    return total;
  }

  String calExtra(Record rider)
  {
    String type = rider.get("riderType").trim();
    boolean kb = RiderType.isKb(type);
    String plan = RiderType.isLife(type) ? main.get("planCode").trim() : type;
    // Sum in thousands to 3 places: a sum of 250000 gives 250.000 units.
    String units = M.divide(rider.get("sum"), "1000", 3);
    String factor = value("modalfactor@cunderwrite", main.get("mode").trim(), "factor");
    // An EM with nothing left after M.undot counts as 0, and so does a blank EU.
    String em = M.undot(rider.get("EM")).trim().length() == 0 ? "0" : rider.get("EM").trim();
    String eu = rider.get("EU").trim().length() == 0 ? "0" : rider.get("EU").trim();
    // Key: the plan or rider type padded or cut to four characters ("AB" gives "AB  "), then sex
    // and age, of the spouse for a kb cover.
    String rate = value("extrarate@cunderwrite", (plan + "    ").substring(0, 4) + (kb ? main.get("kbSex") + main.get("kbAge") : main.get("sex") + main.get("age")), "rate");
    // Example: 250 units at rate 2.5 with EM 50 gives 250 x 2.5 x 0.50 = 312.5. That is multiplied
    // by the modal factor and kept to 0 places.
    String emPrm = M.multiply(M.multiply(M.multiply(units, rate, 6), M.divide(em, "100", 4), 6), factor, 0);
    String euPrm = M.multiply(M.multiply(units, eu, 6), factor, 0);
    rider.set("EMPrm", emPrm);
    rider.set("EUPrm", euPrm);
    return M.addnum(emPrm, euPrm);
  }

  private static String value(String table, String key, String field)
  {
    Mrecord m = CFile.opens(table);
    // A missing row reads as "0". A missing factor makes both parts 0; a missing rate makes only
    // the EM part 0.
    return m.equal(key) ? m.get(field) : "0";
  }

  public ExtraPrm(RmainExtra main)
  {
    this.main = main;
  }
}
