/*
 * Builds a keyed temporary list of new-business cases for one agent and pay month, each with a
 * premium total and a medical group code. searchNewCase walks the application file along its sales
 * key and filters each record. It sums rider premiums through getPremium and, for modes other than
 * 1 and 9, adds receipt rider amounts from getMorePremium. Both sums pass through byFactor.
 * findMedGroup works out a group from history sums, rider records and address codes. The four
 * record files are shared fields, so each rider lookup repositions ridfile, and its result is
 * copied before the next lookup.
 */
package rte.bl.underwrite.privilege;

import insure.MedicalCondition;
import insure.PlanType;
import insure.RiderType;
import insure.UnwCondition;

import java.util.Vector;

import layout.receipt.Rorctrl;
import layout.receipt.Rrprider;
import layout.underwrite.Ihistory;

import manit.Layout;
import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.bl.underwrite.checker.PsHistory;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.text.ThaiConsonant;

public class RptCase {
	private Mrecord appfile  = CFile.opens("cbranch","nbapplication") ;
	private Mrecord insfile  = CFile.opens("cbranch","nbinsured") ;
	private Mrecord ridfile  = CFile.opens("cbranch","nbrider") ;
	private Mrecord adrfile  = CFile.opens("cbranch","nbaddress") ;

	private PsHistory history ;
	private ThaiConsonant TH ;

	public RptCase() throws Exception {
	  appfile.start(2) ;
	  TH = new ThaiConsonant() ;
		history = new PsHistory() ;
	}
	/**
	 * Each result row holds the policy, its group, plan and premium, with two keys so rows can be
	 * read back by policy or by group.
	 */
	private TempFile createTempFile() {
	  Layout layout = new Layout() ;
	  layout.field("tempPolicyNo" ,'T',8) ;
	  layout.field("medGroup" ,'T',1) ;
	  layout.field("planCode" ,'T',4) ;
	  layout.field("premium" ,'N',9) ;
	  Record rec = new Record() ;
	  rec.setLayout(layout);
	  rec.setBuffer();
	  TempFile tf = new TempFile(rec);
	  tf.setNoOfKey(2);
	  tf.setKey(0,new String[]{"tempPolicyNo"});
	  tf.setKey(1,new String[]{"medGroup"});
	  return tf ;
  }
  public TempFile searchNewCase(boolean isNotMedicalGroup,String agentno,String paymonth,
     String fromdate,String todate) throws Exception {
	  TempFile result = createTempFile() ;
	  String medgroup = "N" ;
	  // The search key is agent number, "N" and pay month, e.g. "12345" and "255310" give
	  // "12345N255310"; the loop ends once salesID or the first six payDate characters no longer
	  // match.
	  String salesid= agentno + "N" + paymonth ;
	  boolean b = appfile.great(salesid) ;
    while (b && (appfile.get("salesID").compareTo(agentno) == 0) &&
      (appfile.get("payDate").substring(0,6).compareTo(paymonth) == 0)) {
      // Kept only when the lapse flag is "N", the policy number is not all '0', the plan is
      // neither industrial nor PA, and policyDate lies within the inclusive range.
      if (appfile.get("tabianLapseFlag").compareTo("N") == 0) {
        if ((!M.itis(appfile.get("policyNo"),'0')) && (!PlanType.isIndustrialPlan(appfile.get("planCode"))) &&
          (!PlanType.isPAPlan(appfile.get("planCode")))) {
          if ((M.cmps(appfile.get("policyDate"),fromdate) >= 0) &&
              (M.cmps(appfile.get("policyDate"),todate) <= 0)) {
            String f = appfile.get("tempPolicyNo") ;
            // A case without an insured record is skipped; the lookup also positions insfile for
            // the copy passed to findMedGroup.
            boolean q = insfile.equal(f) ;
            if (q) {
              // Medical code "A" becomes "N" and "B" becomes "M"; any other code is kept as it
              // stands.
              medgroup = (appfile.get("medical").compareTo("A") == 0)? "N" :
                (appfile.get("medical").compareTo("B") == 0)? "M" : appfile.get("medical") ;
              // add() runs once, after the fields are set.
              result.newRecord() ;
              result.set("tempPolicyNo",f) ;
              result.set("planCode",appfile.get("planCode")) ;
              result.set("premium",getPremium(f,appfile.get("planCode"))) ;
              if (isNotMedicalGroup && (medgroup.compareTo("N") == 0))
                medgroup = findMedGroup(appfile.copy(),insfile.copy()) ;
              result.set("medGroup",medgroup) ;
              // For modes other than 1 and 9, receipt rider amounts are added to the rider-file
              // premium.
              if ((appfile.get("mode").compareTo("1") != 0) &&
                (appfile.get("mode").compareTo("9") != 0)) {
                result.set("premium",M.addnum(result.get("premium"),
                  getMorePremium(appfile.get("policyNo"),appfile.get("planCode")))) ;
              }
              result.add() ;
            }
          }
        }
      }
      b = appfile.next() ;
    }
    return result ;
  }
  private String getMorePremium(String policyid,String plan) {
	  final String PBE = "PBE" ;
	  String premium = "0" ;
	  // Any failure or non-Vector reply leaves the result at "0", which byFactor keeps as zero.
	  Result rs = PublicRte.getResult("searchreceipt","rte.search.receipt.SearchByPolicy",
	  	new String[]{"O",policyid,PBE,""}) ;
	  if (rs.status() != 0) return premium ;
	  if (! (rs.value() instanceof Vector)) return premium ;
	  Vector v = (Vector)rs.value() , data ;
	  byte[] b = null ;
	  // Entries from index 2 on are parsed as receipt control records; only those with a numeric
	  // rpNo and a payPeriod starting "01" are followed up.
	  for (int i = 2 ; i < v.size() ; i++) {
		Rorctrl rorctr = new Rorctrl() ;
		b = (byte[])v.get(i) ;
		rorctr.putBytes(b) ;
		if (M.numeric(rorctr.get("rpNo")) && (rorctr.get("payPeriod").substring(0,2).compareTo("01") == 0)) {
		  rs = PublicRte.getResult("searchreceipt","rte.search.receipt.SearchRpByRpNo",
			new String[]{"O",rorctr.get("rpNo"),"1"}) ;
		  if (rs.status() == 0) {
		    data = (Vector)((Vector)rs.value()).get(1) ;
		    Rrprider rrprid ;
		    for (int j = 0 ; j < data.size() ; j++) {
              b = (byte[])data.get(j) ;
              rrprid = new Rrprider() ;
              rrprid.putBytes(b) ;
              // The first rider record starts with a 15-character header holding a 9-character and
              // a 6-character amount; after it come 18-character blocks of a 3-character code and
              // two amounts. For example, a 51-character text gives the header plus blocks at 15
              // and 33, and any shorter tail is ignored.
              int k = (j == 0)? 15 : 0 ;
              if (j == 0) {
                premium = M.addnum(premium,M.addnum(rrprid.get("riderText").substring(0,9),
                  rrprid.get("riderText").substring(9,15))) ;
              }
              for ( ; (k + 18) <= rrprid.get("riderText").length() ; k += 18) {
                String c = rrprid.get("riderText").substring(k,k+3) ;
                String amt1= rrprid.get("riderText").substring(k+3,k+12) ;
                String amt2= rrprid.get("riderText").substring(k+12,k+18) ;
                premium = M.addnum(premium,amt1) ;
                premium = M.addnum(premium,amt2) ;
              }
		    }
		  }
	    }
	  }
	  premium = byFactor(plan,premium) ;
	  return premium ;
  }
  /**
   * The rules are tested in order and the first match wins, giving "1" to "4", or "N" when none
   * apply.
   */
  private String findMedGroup(Record app,Record ins) throws Exception {
	Ihistory history = this.history.searchHistory(app,ins) ;
	Record rid ;
	  // getLifeRec returns null when no life rider exists; the life sum is then zero.
	  rid = getLifeRec(app.get("tempPolicyNo")) ;
	String age = ins.get("age") , sum ;
	// History sums
	String smispol = history.get("smInsured") ;
	String smmedpol= history.get("smMed") , smmedpit = "0" ;
	// Life Rider Sum
	sum = rid == null ? "0" : rid.get("sum") ;
	String lifeSum = sum ;
	String[] x = UnwCondition.upsum("I",app.get("planCode"),sum) ;
	smispol = M.addnum(smispol,x[0]) ;
	smmedpit= M.addnum(smmedpol ,x[1]) ;
	// Sum Rider
	String sumforRide = M.addnum(history.get("smForRider"),sum) ;
	String sumforVip  = M.addnum(history.get("smForVIP")  ,UnwCondition.sumForVIP(app.get("planCode"),sum,age)) ;
	// For pay dates after this value, the VIP limit is replaced by the rider sum.
	if (M.cmps(app.get("payDate"),"25531001") > 0) sumforVip = sumforRide ;
	// Medical Group
	if ((M.cmps(age,"6") >= 0) && (M.cmps(age,"50") <= 0) &&
		(M.cmps(smmedpit,"2000000") > 0) && (M.cmps(smmedpit,"3000000") <= 0)) return "1" ;
	if (M.cmps(age,"6") >= 0) {
	  // Room Rider
	  sum = M.addnum(M.addnum(M.addnum(history.get("rdSp")   ,history.get("rdSplus")),
                        	history.get("rdGsp")  ),history.get("rdVip") ) ;
      Record deRec = getSpRec(app.get("tempPolicyNo")) ;
      Record vpRec = getVpRec(app.get("tempPolicyNo")) ;
      if ((deRec != null) || (vpRec != null)) {
		if (deRec != null) sum = M.addnum(sum,RiderType.getRoomExpense(deRec.get("contract"))) ;
  	    if (vpRec != null) sum = M.addnum(sum,RiderType.getRoomExpense(vpRec.get("contract"))) ;
        sumforVip = UnwCondition.maxRoomExpense(null,app.get("planCode"),sumforVip,age,app.get("payDate")) ;
        if (M.cmps(sumforVip,sum) < 0) return "1" ;
      }
	}
	if (M.cmps(age,"5") >= 0) {
	  rid = getRpRec(app.get("tempPolicyNo")) ;
      if (rid != null) {
        sum = M.addnum(history.get("rdRp"),rid.get("sum")) ;
        sumforVip = UnwCondition.maxRpSum(null,false,app.get("planCode"),age,sumforRide,history.get("smInsured")) ;
        if (M.cmps(sumforVip,sum) < 0) return "1" ;
	  }
    }
    // Age 55 or under with a life sum not above the history matureSum gives "2".
    if ((M.cmps(age,"55") <= 0) && (M.cmps(lifeSum,history.get("matureSum")) <= 0)) return "2" ;
	if (M.cmps(age,"50") <= 0) {
	  if (M.cmps(smmedpit,"3000000") > 0) return "3" ;
	  if ((M.cmps(age,"55") <= 0) && (M.cmps(smmedpit,"500000") > 0)) return "3" ;
	}
	// Reached with a sum in this band only above age 50, because younger cases over 500,000 have
	// already returned "3".
	if ((M.cmps(smmedpit,"500000") > 0) && (M.cmps(smmedpit,"1500000") <= 0)) {
      if (MedicalCondition.isHIVProvince(tambon(app.get("tempPolicyNo"),"1")))  return "4" ;
      if (MedicalCondition.isHIVProvince(tambon(app.get("tempPolicyNo"),"2")))  return "4" ;
	}
	return "N" ;
  }
  /**
   * Looks up the address of type cd, e.g. "A1234567I2", falls back to type 1, and otherwise
   * returns five '0' characters.
   */
  private String tambon(String policyNo,String cd) {
	if (adrfile.equal(policyNo + "I" + cd)) {
      return adrfile.get("tumbon") ;
    }
    if (adrfile.equal(policyNo + "I1")) return adrfile.get("tumbon") ;
    return M.clears('0',5) ;
  }
  private Record getLifeRec(String policyno) {
    // A copy is returned so later ridfile moves do not change it.
    if (ridfile.equal(policyno + RiderType.LIFE)) return ridfile.copy() ;
    return null ;
  }
  private Record getVpRec(String policyno) {
	if (ridfile.great(policyno + TH.RING)) {
      if (ridfile.get("tempPolicyNo").compareTo(policyno) == 0) {
        // Accepted only if the record still belongs to this policy, its contract starts with the
        // RING code, and its third character is not '5'.
        if (ridfile.get("contract").startsWith(TH.RING) &&
        	ridfile.get("contract").charAt(2) != '5') return ridfile.copy() ;
	  }
    }
    return null ;
  }
  private Record getSpRec(String policyno) {
	if (ridfile.great(policyno + TH.TRAY)) {
	  if (ridfile.get("tempPolicyNo").compareTo(policyno) == 0) {
		if (ridfile.get("contract").startsWith(TH.TRAY)) return ridfile.copy() ;
      }
    }
    return null ;
  }
  private Record getRpRec(String policyno) {
	if (ridfile.equal(policyno + TH.BOAT + TH.TRAY)) return ridfile.copy() ;
	return null ;
  }
  private String getPremium(String tempno,String plan) {
	final String STOP = "S" , EOM = "N" ;
	String sum = "0" ;
	// Sums the premium of every rider record for this policy whose status is "N" or "S", then
	// scales it by plan.
	boolean b1 = ridfile.equalGreat(tempno) ;
	while (b1 && (ridfile.get("tempPolicyNo").compareTo(tempno) == 0)) {
	  if ((ridfile.get("status").compareTo(EOM) == 0)
		|| (ridfile.get("status").compareTo(STOP) == 0))
	    sum = M.addnum(sum,ridfile.get("premium")) ;
	  b1 = ridfile.next() ;
	}
	return byFactor(plan,sum) ;
  }
  /**
   * Single premium plans take 10%, EU, EV and NL take 20%, and NM and NQ take 30%; for example,
   * 10000 on NL gives 2000.
   */
  private String byFactor(String planCode,String premium) {
    if (PlanType.isSinglePremiumPlan(planCode))
      return M.multiply(premium,"0.10",0) ;
    if ((planCode.compareTo("EU") == 0) || (planCode.compareTo("EV") == 0) ||
       (planCode.compareTo("NL") == 0)) return M.multiply(premium,"0.20",0) ;
    if ((planCode.compareTo("NM") == 0) || (planCode.compareTo("NQ") == 0))
      return M.multiply(premium,"0.30",0) ;
    return premium ;
  }
}
