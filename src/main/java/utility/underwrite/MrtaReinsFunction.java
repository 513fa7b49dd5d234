package utility.underwrite;

import manit.Record;

/**
 * Reinsurance rules of the MRTA (mortgage) treaty jobs: amounts at risk from clamountrisk, rates
 * from reinrate / cl_repmliferate, ceded shares from mrtareinsure, premiums, treaty figures from
 * mrtatreaty and mrtacommission. Members marked "no rule" name what the program lacks for a real
 * one.
 */
public class MrtaReinsFunction
{
  public static String getMrtaAccountCode(String policyNo, String commencementDate, String reType, String companyCode)
  {
    // Facultative business (reType F) is booked by company, as the accounting-list report sets it:
    // SR.. -> SR99, TR.. -> TR99, SCOR -> SC99, other companies XX99. Treaty business takes the
    // accountCode of the master policy's mrtatreaty@cunderwrite row in force at the date (SC01,
    // SC02, SR01, SC03, ... as MrtaReadAccList and MrtaRteReFacesheet compare it); "" when none.
    String re = reType == null ? "" : reType.trim(), co = companyCode == null ? "" : companyCode.trim();
    // A blank reType, or one not starting with 'F', is booked as treaty business.
    if (re.length() == 0 || re.charAt(0) != 'F') {
      String[] t = treaty(policyNo == null ? "" : policyNo.trim(), commencementDate);
      // t[2] is the accountCode of the treaty row.
      return t == null ? "" : t[2];
    }
    // Prefixes are tested in this order. A company code starting "SC" but not "SCOR" falls through
    // to XX99.
    if (co.startsWith("SR"))
      return "SR99";
    if (co.startsWith("TR"))
      return "TR99";
    if (co.startsWith("SCOR"))
      return "SC99";
    return "XX99";
  }

  /**
   * Treaty commission of a premium: the premium at the percent rate of its payYear in
   * mrtacommission@cunderwrite, two decimals ("0.00" when no row; MrtaReadAccList adds M.undot of
   * it to the commission totals).
   */
  public static String getCommissionAmount(String payYear, String premium)
  {
    manit.Mrecord c = manit.Masic.opens("mrtacommission@cunderwrite");
    String rate = "0";
    // The key is payYear padded to two characters. A table that fails to open, or has no row,
    // leaves rate 0, and the result is "0.00".
    if (c.lastError() == 0 && c.equal(ReinsFunction.pad(payYear, 2)))
      rate = c.get("rate").trim();
    c.close();
    try {
      // Example: premium 1234.56 at rate 10 gives 123.456, rounded half up to 123.46.
      return new java.math.BigDecimal(ReinsFunction.num(premium)).multiply(new java.math.BigDecimal(rate))
        .divide(new java.math.BigDecimal("100"), 2, java.math.BigDecimal.ROUND_HALF_UP).toPlainString();
    } catch (NumberFormatException e) {
      // A premium or rate that BigDecimal cannot parse gives "0.00".
      return "0.00";
    }
  }

  public static boolean isOldPlanTLP(String policyNo)
  {
    // A TLP master policy of the old plan: code group mrta.OldPlanTLP.
    return utility.support.CodeGroups.in("mrta.OldPlanTLP", policyNo);
  }

  public static String findNAR(String policyNo, String year, String sex, String payYear, String insuredAge, String sumLife, String accountCode)
  {
    // Amount at risk of a certificate, as MrtaFindRate.findNAR: sum x amount / 1000 from
    // clamountrisk@mortgage (key policyNo payYear sex insuredAge year), the row of age "00" when
    // the age has none, "0" when neither is there; old TLP plans rated by account code are not
    // reinsured ("").
    if (accountCode != null && accountCode.trim().length() == 4 && isOldPlanTLP(policyNo))
      return "";
    manit.Mrecord risk = manit.Masic.opens("clamountrisk@mortgage");
    String nar = "0";
    // The insured's own age is tried first, then age "00". Parts are joined unpadded, so each
    // argument must already have its stored width.
    if (risk.lastError() == 0 && (risk.equal(policyNo + payYear + sex + insuredAge + year) || risk.equal(policyNo + payYear + sex + "00" + year)))
      nar = manit.M.divide(manit.M.multiply(sumLife, risk.get("amount"), 0), "1000", 0);
    risk.close();
    return nar;
  }

  /**
   * Sum assured of a certificate on a date: its life sum (mrtareinsure@cunderwrite) at the
   * amount-at-risk factor of the policy year the date falls in (findNAR); "0" when the
   * certificate is not there.
   */
  public static String getCurrentSA(String policyNo, String certNo, String date)
  {
    manit.Mrecord m = manit.Masic.opens("mrtareinsure@cunderwrite");
    String sa = "0";
    if (m.lastError() == 0 && m.equal(policyNo + certNo)) {
      // The policy year counted from the certificate's effective date to the given date.
      String year = ReinsFunction.findPeriod(m.get("effectiveDate"), date);
      // An empty account code means the old TLP exclusion of findNAR never applies here.
      sa = findNAR(m.get("policyNo"), year, m.get("sex"), m.get("payYear"), m.get("insuredAge"), m.get("sumLife"), "");
    }
    m.close();
    return sa;
  }

  /**
   * Whether a master policy is rated by account code at a date: useAccount "Y" in its row of
   * mrtatreaty@cunderwrite in force at the date (treaty); false when none (the callers then rate
   * by the master policy's type).
   */
  public static boolean useAccountCode(String policyNo, String date)
  {
    String[] t = treaty(policyNo, date);
    // t[0] is useAccount; only an exact "Y" counts.
    return t != null && t[0].equals("Y");
  }

  /**
   * {useAccount, facRe, accountCode} of the row of mrtatreaty@cunderwrite (key policyNo
   * startDate) of a master policy with the latest startDate not after the date; null when none.
   */
  static String[] treaty(String policyNo, String date)
  {
    manit.Mrecord m = manit.Masic.opens("mrtatreaty@cunderwrite");
    // The key is the master policy padded to four characters.
    String k = ReinsFunction.pad(policyNo, 4);
    String[] t = null;
    // Rows of a policy come in startDate order. Each row not after the date overwrites t, so the
    // latest one in force is kept. The loop stops at a later row or another policy.
    for (boolean more = m.lastError() == 0 && m.equal(k); more && m.get("policyNo").equals(k)
      && manit.M.cmps(m.get("startDate"), ReinsFunction.num(date)) <= 0; more = m.next())
      t = new String[] {m.get("useAccount").trim(), new java.math.BigDecimal(ReinsFunction.num(m.get("facRe"))).toPlainString(),
        m.get("accountCode").trim()};
    m.close();
    return t;
  }

  /**
   * Accident amount at risk, as MrtaFindRate.findNAR_ADD: the sum as it is for old TLP plans and
   * for policies without an ADD code (MortgageService.getADDCode), else sum x amount / 1000 of
   * clamountrisk@mortgage by the ADD code, "0" when no row.
   */
  public static String findNARACC(String policyNo, String year, String sex, String payYear, String insuredAge, String sumAcc)
  {
    String code = utility.grouplife.mortgage.MortgageService.getADDCode(policyNo == null ? "" : policyNo);
    // With no ADD code, or an old TLP plan, the whole accident sum is the amount at risk.
    if (isOldPlanTLP(policyNo) || code == null)
      return ReinsFunction.num(sumAcc);
    manit.Mrecord risk = manit.Masic.opens("clamountrisk@mortgage");
    String nar = "0";
    // Unlike findNAR, there is no fallback to the age "00" row here.
    if (risk.lastError() == 0 && risk.equal(code + payYear + sex + insuredAge + year))
      nar = manit.M.divide(manit.M.multiply(ReinsFunction.num(sumAcc), risk.get("amount"), 0), "1000", 0);
    risk.close();
    return nar;
  }

  public static String getQuarter(String workYear)
  {
    return ReinsFunction.getQuarter(workYear);
  }

  public static String findAge(String alterDate, String commencementDate, String effectiveDate, String insuredAge)
  {
    return ReinsFunction.findAge(alterDate, commencementDate, effectiveDate, insuredAge);
  }

  /**
   * Extra TPD premium: with an account code the TPD premium x tpdRate / 100 (extraPremiumTPD);
   * without one (BAY policies, given the life extra premium) 0.105 x the life extra premium, the
   * TPD share RptDataList applies.
   */
  public static String extraBayPremiumTPD(String premium, String rate, String accountCode)
  {
    if (accountCode != null && accountCode.trim().length() > 0)
      return extraPremiumTPD(premium, rate);
    // Example: a life extra premium of 1000 gives 105.00.
    return manit.M.multiply("0.105", ReinsFunction.num(premium), 2);
  }

  /** Extra life premium: premium x emRate / 100, 2 places. */
  public static String extraPremiumLife(String premium, String emRate)
  {
    return ReinsFunction.percent(premium, emRate);
  }

  public static String findPeriod(String effectiveDate, String alterDate)
  {
    return ReinsFunction.findPeriod(effectiveDate, alterDate);
  }

  /** Life premium: amount at risk x rate / 1000, 2 places (ReinsFunction.basicPremium). */
  public static String PremiumLife(String rate, String nar)
  {
    return ReinsFunction.basicPremium(rate, nar);
  }

  /** The record with narLife and narAcc cleared where below the minimum (belowMinRate of the two amounts). */
  public static Record belowMinRate(Record rec, String commencementDate)
  {
    String[] r = belowMinRate(rec.get("narLife"), rec.get("narAcc"), commencementDate);
    rec.set("narLife", r[0]);
    rec.set("narAcc", r[1]);
    return rec;
  }

  /**
   * Amount at risk at a death date: sum x amount / 1000 of the policy year of the death in
   * clamountrisk@mortgage (first row of the policy and term for that year: the loan schedule does
   * not change with sex or age here, neither is given); "0" when no row.
   */
  public static String getNAR_dead(String policyNo, String deathDate, String effectiveDate, String payYear, String sumLife)
  {
    String year = ReinsFunction.findPeriod(effectiveDate, deathDate);
    manit.Mrecord risk = manit.Masic.opens("clamountrisk@mortgage");
    String nar = "0";
    // The loop starts at the first row of policy and term and walks until the year matches. It
    // takes the first such row, whatever its sex or age.
    boolean w = risk.lastError() == 0 && risk.equal(policyNo + payYear);
    while (w) {
      if (risk.get("year").equals(year)) {
        nar = manit.M.divide(manit.M.multiply(ReinsFunction.num(sumLife), risk.get("amount"), 0), "1000", 0);
        break;
      }
      // Stops once the rows leave this policy or term; policy and term are compared trimmed.
      w = risk.next() && risk.get("policyNo").trim().equals(policyNo.trim()) && risk.get("term").trim().equals(payYear.trim());
    }
    risk.close();
    return nar;
  }

  /** The ceded share of a certificate's life sum: psReLife / sumLife of mrtareinsure@cunderwrite, 4 places; "0" when none. */
  public static String getRatio(String policyNo, String certNo, String sex, String payYear, String insuredAge, String sumLife, String accountCode)
  {
    return share(policyNo, certNo, "psReLife", "sumLife");
  }

  /** part / whole of a certificate's mrtareinsure@cunderwrite row, 4 places; "0" when none or no whole. */
  static String share(String policyNo, String certNo, String part, String whole)
  {
    manit.Mrecord m = manit.Masic.opens("mrtareinsure@cunderwrite");
    String r = "0";
    if (m.lastError() == 0 && m.equal(policyNo + certNo)) {
      String w = ReinsFunction.num(m.get(whole));
      // A zero or negative whole gives "0" instead of a division. Example: psReLife 300000 /
      // sumLife 1000000 gives 0.3000.
      if (manit.M.cmps(w, "0") > 0)
        r = manit.M.divide(ReinsFunction.num(m.get(part)), w, 4);
    }
    m.close();
    return r;
  }

  /** TPD premium: amount at risk x rate / 1000, 2 places; "0.00" for the policies without TPD cover (MrtaCreateRWTrans lists them). */
  public static String PremiumTPD(String rate, String nar, String policyNo)
  {
    String p = policyNo == null ? "" : policyNo.trim();
    // These master policies carry no TPD cover, whatever the rate or amount.
    if (p.equals("LE37") || p.equals("LE42") || p.equals("LE43") || p.equals("LE44") || p.equals("LE52"))
      return "0.00";
    return PremiumTPD(rate, nar);
  }

  /** Extra TPD premium: TPD premium x tpdRate / 100, 2 places. */
  public static String extraPremiumTPD(String premium, String tpdRate)
  {
    return ReinsFunction.percent(premium, tpdRate);
  }

  public static String[] findExpmRate(String policyNo, String age, String sex, String accountCode)
  {
    // {life, tpd} rates of a policy, as MrtaFindExpmRate: by account code from
    // cl_repmliferate@headtable (key accountCode age sex), else by the type of the master policy
    // (mortpolicy@mortgage; G read as S; X and the plans OD01, OD05, ML21-23, ML26 as R) from
    // reinrate@mortgage (key type age sex: renewal, tpd); {"000.0", "00.00"} when none.
    String[] rate = {"000.0", "00.00"};
    try {
      // Only an account code of exactly four characters selects the account-code table.
      if (accountCode != null && accountCode.trim().length() == 4) {
        manit.Mrecord r = manit.Masic.opens("cl_repmliferate@headtable");
        if (r.equal(accountCode + age + sex)) {
          rate[0] = r.get("life");
          rate[1] = r.get("tpd");
        }
        r.close();
      } else {
        // For these rates a type starting with 'G' is read as S.
        String type = policyType(policyNo, true);
        if (type.length() > 0) {
          manit.Mrecord r = manit.Masic.opens("reinrate@mortgage");
          if (r.equal(type + age + sex)) {
            rate[0] = r.get("renewal");
            rate[1] = r.get("tpd");
          }
          r.close();
        }
      }
    } catch (Exception e) {
      // keep the default rates on any lookup failure
    }
    return rate;
  }

  /**
   * Accident premium: accident amount at risk x rate / 1000, 2 places; the rate by account code is
   * "add" of cl_repmliferate@headtable, else the TLP ADD rate of the date in cl_repmaddratetlp
   * (as MrtaFindRate.findPremiumAccRate and findPremiumADDRateTLP).
   */
  public static String PremiumAcc(String narAcc, String policyNo, String date, String age, String sex, String accountCode)
  {
    String rate = "0";
    if (accountCode != null && accountCode.trim().length() == 4) {
      manit.Mrecord r = manit.Masic.opens("cl_repmliferate@headtable");
      if (r.lastError() == 0 && r.equal(accountCode + age + sex))
        rate = r.get("add");
      r.close();
    } else {
      manit.Mrecord r = manit.Masic.opens("cl_repmaddratetlp@headtable");
      // equalGreat starts at the first row not below the plan code. Rows of that plan are walked
      // until one whose start and end dates, both inclusive, hold the date.
      boolean w = r.lastError() == 0 && r.equalGreat(policyNo);
      while (w && r.get("planCode").trim().equals(policyNo.trim())) {
        if (manit.M.cmps(date, r.get("startDate")) >= 0 && manit.M.cmps(date, r.get("endDate")) <= 0) {
          rate = r.get("rate");
          break;
        }
        w = r.next();
      }
      r.close();
    }
    // With no matching row the rate stays "0", so the premium is 0.
    return ReinsFunction.basicPremium(rate, narAcc);
  }

  public static boolean isBayPolicy(String policyNo)
  {
    // A policy of the BAY bank channel: its master policy number is in code group mrta.BAYPolicy.
    return utility.support.CodeGroups.in("mrta.BAYPolicy", policyNo);
  }

  public static String findNarYear(String alterDate, String commencementDate, String effectiveDate)
  {
    return ReinsFunction.findNarYear(alterDate, commencementDate, effectiveDate);
  }

  public static String findEndDate(String date, String effectiveDate)
  {
    return ReinsFunction.findEndDate(date, effectiveDate);
  }

  /** Automatic acceptance limit of the MRTA treaty at a date: dated code group mrta.AAL (yyyymmdd=amount); "0" when none. */
  public static String getAAL(String effectiveDate, String reType)
  {
    return ReinsFunction.dated("mrta.AAL", effectiveDate, "0");
  }

  public static String findLastRenewal(String effectiveDate, String lastPaid)
  {
    // Date of the last renewal paid: the effective date moved on by lastPaid - 1 years (the date itself when nothing was renewed).
    int n = 0;
    try {
      // A null or non-numeric lastPaid counts as 0, which returns the effective date unchanged.
      n = Integer.parseInt(lastPaid.trim());
    } catch (Exception e) {
      n = 0;
    }
    if (effectiveDate == null || effectiveDate.length() < 8 || n <= 1)
      return effectiveDate;
    // Only the year moves: with year Y and lastPaid 3 the result is Y+2 with month and day kept.
    // Characters past the eighth are dropped.
    return String.valueOf(Integer.parseInt(effectiveDate.substring(0, 4)) + n - 1) + effectiveDate.substring(4, 8);
  }

  public static boolean altCodeOK(String altCode, String p1)
  {
    return ReinsFunction.altCodeOK(altCode, p1);
  }

  public static String findNAR(String policyNo, String year, String sex, String payYear, String sumLife)
  {
    // The amount at risk without an insured age (the rows of age "00").
    return findNAR(policyNo, year, sex, payYear, "00", sumLife, "");
  }

  public static String findPremiumRate(String policyNo, String age, String sex)
  {
    return findPremiumRate(policyNo, age, sex, "");
  }

  public static String[] findExpmRate(String policyNo, String age, String sex)
  {
    return findExpmRate(policyNo, age, sex, "");
  }

  /**
   * {death text, TPD text} of a cause code: its row of deadcode@mortgage; the code itself for
   * both when it has none.
   */
  public static String[] causeofClaim(String deadCause, String kind)
  {
    String c = deadCause == null ? "" : deadCause.trim();
    String[] s = {c, c};
    manit.Mrecord d = manit.Masic.opens("deadcode@mortgage");
    // The cause is padded to 20 characters as the key. A blank cause is not looked up and gives ""
    // for both texts.
    if (d.lastError() == 0 && c.length() > 0 && d.equal(ReinsFunction.pad(c, 20))) {
      s[0] = d.get("deathText").trim();
      s[1] = d.get("tpdText").trim();
    }
    d.close();
    return s;
  }

  public static String findNAR(String policyNo, String certNo, String year, String sex, String payYear, String insuredAge, String sumLife, String p7, String accountCode)
  {
    // The certificate's amount at risk as the seven-argument findNAR (the table is by policy, not by
    // certificate); p7 is not used.
    return findNAR(policyNo, year, sex, payYear, insuredAge, sumLife, accountCode);
  }

  /** The company's retention of the MRTA treaty at a date: dated code group mrta.retention (yyyymmdd=amount); "0" when none. */
  public static String getRetention(String effectiveDate, String reType)
  {
    return ReinsFunction.dated("mrta.retention", effectiveDate, "0");
  }

  public static String findNAR(String policyNo, String year, String sex, String payYear, String insuredAge, String sumLife)
  {
    return findNAR(policyNo, year, sex, payYear, insuredAge, sumLife, "");
  }

  /** The ceded share of a certificate's accident sum: psReAcc / sumAcc of mrtareinsure@cunderwrite. */
  public static String getRatioAcc(String policyNo, String certNo, String sex, String payYear, String insuredAge, String sumAcc)
  {
    return share(policyNo, certNo, "psReAcc", "sumAcc");
  }

  /** {life, accident} amounts at risk, each "0" when below the minimum cession of the date (ReinsFunction.getMinRate). */
  public static String[] belowMinRate(String life, String acc, String date)
  {
    String min = ReinsFunction.getMinRate(date);
    // An amount equal to the minimum is kept; only amounts below it become "0".
    return new String[] {manit.M.cmps(ReinsFunction.num(life), min) < 0 ? "0" : ReinsFunction.num(life),
      manit.M.cmps(ReinsFunction.num(acc), min) < 0 ? "0" : ReinsFunction.num(acc)};
  }

  /** As belowMinRate with the TLP minimum: dated code group mrta.minRateTLP, else the general one. */
  public static String[] belowMinRateTLP(String life, String acc, String date)
  {
    // When the TLP group has no amount for the date, the general minimum applies.
    String min = ReinsFunction.dated("mrta.minRateTLP", date, ReinsFunction.getMinRate(date));
    return new String[] {manit.M.cmps(ReinsFunction.num(life), min) < 0 ? "0" : ReinsFunction.num(life),
      manit.M.cmps(ReinsFunction.num(acc), min) < 0 ? "0" : ReinsFunction.num(acc)};
  }

  /**
   * The facultative amount of a master policy at a date: facRe of its mrtatreaty@cunderwrite row
   * (treaty), without leading zeros; "" when none (sorts before every sum, so CalReins books the
   * row as treaty "T").
   */
  public static String getFacRe(String policyNo, String effectiveDate)
  {
    String[] t = treaty(policyNo, effectiveDate);
    // t[1] is facRe with its leading zeros dropped.
    return t == null ? "" : t[1];
  }

  /** The retained share of a certificate's life sum: psRetLife / sumLife of mrtareinsure@cunderwrite. */
  public static String getRatio_PsRetLife(String policyNo, String certNo, String sex, String payYear, String insuredAge, String sumLife, String accountCode)
  {
    return share(policyNo, certNo, "psRetLife", "sumLife");
  }

  public static String[] startEndDate(String workYear)
  {
    return ReinsFunction.startEndDate(workYear);
  }

  /** getRatio without an account code. */
  public static String getRatio(String policyNo, String certNo, String sex, String payYear, String sumLife)
  {
    return share(policyNo, certNo, "psReLife", "sumLife");
  }

  /** getRatio_PsRetLife without an account code. */
  public static String getRatio_PsRetLife(String policyNo, String certNo, String sex, String payYear, String sumLife)
  {
    return share(policyNo, certNo, "psRetLife", "sumLife");
  }

  /** TPD premium: amount at risk x rate / 1000, 2 places. */
  public static String PremiumTPD(String rate, String nar)
  {
    return ReinsFunction.basicPremium(rate, nar);
  }

  /** Full name from title, first and last name, as ReinsFunction.uniteName. */
  public static String uniteName(String preName, String firstName, String lastName)
  {
    return ReinsFunction.uniteName(preName, firstName, lastName);
  }

  /**
   * Life premium rate of a policy, as MrtaFindRate.findPremiumRate: by account code the "life"
   * of cl_repmliferate@headtable, else the "renewal" rate of reinrate@mortgage for the master
   * policy's type; "" when none.
   */
  public static String findPremiumRate(String policyNo, String age, String sex, String accountCode)
  {
    String prate = "";
    if (accountCode != null && accountCode.trim().length() == 4) {
      manit.Mrecord r = manit.Masic.opens("cl_repmliferate@headtable");
      // With no row the rate stays "".
      if (r.equal(accountCode + age + sex))
        prate = r.get("life");
      r.close();
      return prate;
    }
    String type = policyType(policyNo, false);
    // An unknown master policy gives no rate.
    if (type.length() == 0)
      return prate;
    manit.Mrecord r = manit.Masic.opens("reinrate@mortgage");
    if (r.equal(type + age + sex))
      prate = r.get("renewal");
    r.close();
    return prate;
  }

  /** The rate type of a master policy (mortpolicy@mortgage "type"), "" when it is not there. */
  static String policyType(String policyNo, boolean gAsS)
  {
    String pol = policyNo == null ? "" : policyNo.trim();
    manit.Mrecord m = manit.Masic.opens("mortpolicy@mortgage");
    if (m.lastError() != 0 || !m.equal(pol))
      return "";
    String type = m.get("type");
    m.close();
    // G is read as S only when gAsS is set: findExpmRate sets it, findPremiumRate keeps G.
    if (gAsS && type.length() > 0 && type.charAt(0) == 'G')
      type = "S";
    // These plans are rated as R whatever their stored type, and this overrides the G-to-S
    // reading.
    if (pol.equals("OD01") || pol.equals("OD05") || pol.equals("ML21") || pol.equals("ML22")
        || pol.equals("ML23") || pol.equals("ML26"))
      type = "R";
    // A stored type starting with 'X' is also rated as R.
    if (type.length() > 0 && type.charAt(0) == 'X')
      type = "R";
    return type;
  }
}
