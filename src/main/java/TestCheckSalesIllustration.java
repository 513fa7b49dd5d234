/*
 * Checks whether an application agrees with its universal-life illustration. main reads the appln
 * record for month args[1] and application args[2], then passes reference number args[0], the
 * record bytes and the month to result. result rebuilds a Rapplnyymm from those bytes and calls
 * checkingFactor. checkingFactor loads the illustration, the extra-rating row and the top-up rider
 * row, prints each of nine field comparisons, and reports true only when all nine match.
 */
import layout.underwrite.Rapplnyymm;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

public class TestCheckSalesIllustration extends Mrte {

	/**
	 * result casts its parameter to Object[] and expects a reference String, record bytes and a
	 * month String in that order.
	 */
	public boolean paramOK(Object p) {
		return p instanceof Object[];
	}
	
	public static void main (String args[]) {
	    try {
	        Mrecord ex= Masic.opens(new StringBuffer().append("appln").append(args[1]).append("@cunderwrite").toString());
	        ex.equal(args[2]);
	        new TestCheckSalesIllustration().result(new Object[]{args[0],ex.copy().getBytes(),args[1]});
	    } catch (Exception i) {
	        System.out.println(new StringBuffer().append("err- ").append(i.getMessage()).toString());
	    }
	}
	
	public Object result (Object p) throws Exception {
		Object[] o=(Object[])p;
		Rapplnyymm appy= new Rapplnyymm();
		appy.setRecord((byte[])o[1]);
		
		// checkingFactor runs once for the printed line and again for the returned Boolean, so its
		// lookups and prints happen twice per call.
		System.out.println(new StringBuffer().append("RESULT = ").append(new Boolean(checkingFactor((String)o[0],appy,(String)o[2]))).toString());
		return new Boolean(checkingFactor((String)o[0],appy,(String)o[2]));
	}
	
	boolean checkingFactor(String ref, Record appy, String yymm) throws Exception {
		System.out.println(new StringBuffer().append("referenceNo=").append(ref).append("  ").append(yymm).toString());
		boolean ok=false;
		Mrecord ds=Masic.opens("ulillustration@universal");
		Mrecord ex= Masic.opens(new StringBuffer().append("extra").append(yymm).append("@cunderwrite").toString());
		Mrecord co= Masic.opens(new StringBuffer().append("hrid").append(yymm).append("@cunderwrite").toString());
		
		if (ds.equal(ref)) {
		// em stays "000" when no extra row exists for the application; otherwise it takes the
		// first three characters of EmRate.
		String em="000";
		if (ex.equal(new StringBuffer().append(appy.get("applicationNo")).append(M.stou("\u00aa\u00c7 ")).toString())) em=ex.get("EmRate").substring(0,3);
		
		String[] rt={"0","N"};//premium,topuptype
		// The rider row is used only if the record reached from applicationNo+"TO" still belongs
		// to the application and its riderType starts with "TO"; the rest of riderType becomes the
		// top-up type, with 'F' mapped to "Y", e.g. "TOF" gives "Y" and "TOR" gives "R".
		if (co.great(new StringBuffer().append(appy.get("applicationNo")).append("TO").toString()) 
			&& co.get("applicationNo").compareTo(appy.get("applicationNo")) == 0) {
			if (co.get("riderType").substring(0,2).compareTo("TO") == 0) {
				rt[0]=co.get("premium"); 
				rt[1]=co.get("riderType").substring(2); if (rt[1].charAt(0)=='F') rt[1]="Y";
			}
		}
		
		System.out.println(new StringBuffer().append(ds.get("planCode")).append(" ").append(appy.get("planCode")).append(" >> ").append(ds.get("planCode").compareTo(appy.get("planCode")) == 0).toString());
		System.out.println(new StringBuffer().append(ds.get("age")).append(" ").append(appy.get("insureAge")).append(" >> ").append(M.cmps(ds.get("age"),appy.get("insureAge")) == 0).toString());
		System.out.println(new StringBuffer().append(ds.get("mode")).append(" ").append(appy.get("mode")).append(" >> ").append(ds.get("mode").equals(appy.get("mode"))).toString());
		System.out.println(new StringBuffer().append(ds.get("sex")).append(" ").append(appy.get("sex")).append(" >> ").append(ds.get("sex").equals(appy.get("sex"))).toString());
		System.out.println(new StringBuffer().append(ds.get("rateEM")).append(" ").append(em).append(" >> ").append(ds.get("rateEM").compareTo(em) == 0).toString());
		System.out.println(new StringBuffer().append(ds.get("sumAssured")).append(" ").append(appy.get("lifeSum")).append(" >> ").append(M.cmps(ds.get("sumAssured"),appy.get("lifeSum")) == 0).toString());
		// Unlike the other lines, this prints the raw M.cmps result rather than a boolean.
		System.out.println(new StringBuffer().append(ds.get("regular")).append(" ").append(appy.get("lifePremium")).append(" >> ").append(M.cmps(ds.get("regular"),appy.get("lifePremium"))).toString());
		System.out.println(new StringBuffer().append(ds.get("topup")).append(" ").append(rt[0]).append(" >> ").append(M.cmps(ds.get("topup"),rt[0]) == 0).toString());
		System.out.println(new StringBuffer().append(ds.get("topupType")).append(" ").append(rt[1]).append(" >> ").append(ds.get("topupType").equals(rt[1])).toString());
		
		ok=( (ds.get("planCode").compareTo(appy.get("planCode")) == 0) && (M.cmps(ds.get("age"),appy.get("insureAge")) == 0) &&
			(ds.get("mode").equals(appy.get("mode"))) && (ds.get("sex").equals(appy.get("sex"))) &&
			(ds.get("rateEM").compareTo(em) == 0) && (M.cmps(ds.get("sumAssured"),appy.get("lifeSum")) == 0) &&
			(M.cmps(ds.get("regular"),appy.get("lifePremium")) == 0) && (M.cmps(ds.get("topup"),rt[0]) == 0) &&
			(ds.get("topupType").equals(rt[1])) ); 
		}
		// ok stays false when no illustration has the reference number.
		ds.close();
		
		return ok;
	}
}
