/*
 * Prepares a refusal for an application after checking that it may be refused. It takes medium,
 * june, referenceNo and yymm, finds the appbook row, maps its reserve code and requires
 * CheckLastDecision to return true. It then collects the insured's address and rejects an
 * application already in refuse. Last, it gathers distinct health codes from the yellowinfo chains
 * linked to the application's J and Y history rows. Each failed check ends the call with an
 * exception.
 */
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;
import rte.bl.underwrite.preunderwrite.CheckLastDecision;

import utility.cfile.CFile;
import utility.underwrite.UNW;

public class TestConfirmRefuse extends Mrte {

	public static void main(String[] args) {
		try {
			new TestConfirmRefuse().result(args);
		} catch (Exception i) { i.printStackTrace(); }
	}
	
	public boolean paramOK(Object o) {
		return true;
	}
	
	/**
	 * Returns a two-element Vector array: the address rows (zero or one) and the health rows as
	 * recordDate and healthCode pairs.
	 */
	public Object result(Object o) throws Exception {
		String[] str=(String[]) o;
		String medium=str[0], june=str[1], referenceNo=str[2], yymm=str[3];
		Vector<String[]> v=new Vector<String[]>();
		// appbook
		Mrecord ds=CFile.opens("cunderwrite", new StringBuffer().append("appbook").append(medium).toString());
		if (ds.equal(referenceNo)) {
			String reserve=ds.get("reserve");
			System.out.println(new StringBuffer().append("Before confirm refuse : ").append(medium).append(" ").append(june).append(" ").append(referenceNo).append(" ").append(reserve).toString());
			// check start !!
			if (reserve.compareTo("P")==0) reserve="A";
			else if (reserve.compareTo("Q")==0) reserve="B";
			else if (reserve.compareTo("R")==0) reserve="C";
			else if (reserve.compareTo("S")==0) reserve="Z";
			// Reserve codes P, Q, R and S were mapped to A, B, C and Z before this check; other
			// codes pass as they are, e.g. "Q" is checked as "B".
			String[] chk={medium,june,reserve,yymm};
			if (!new CheckLastDecision().result(chk).equals(Boolean.TRUE)) {
				throw new Exception(M.stou("\u00e0\u00a1\u00d4\u00b9\u00cd\u00d3\u00b9\u00d2\u00a8\u00e1\u00c5\u00d0\u00e4\u00c1\u00e8\u00e4\u00b4\u00e9\u00e0\u00ca\u00b9\u00cd\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5"));
			}
			// check end ..
			
			// address for refuse ...
			ds=CFile.opens("cunderwrite", new StringBuffer().append("adr").append(medium).toString());
			if (ds.equal(new StringBuffer().append(june).append("I1").toString())) { // Insured
				System.out.println(new StringBuffer().append(ds.get("address")).append(" ").append(ds.get("tumbon")).append(" ").append(ds.get("zipCode")).toString());
				String[] address=UNW.format2LineAddress(ds.get("address"),ds.get("tumbon"),ds.get("zipCode"));
				System.out.println(new StringBuffer().append("adr 0=").append(address[0]).append(" adr 1 = ").append(address[1]).toString());
				v.addElement(new String[]{ds.get("addressType"),ds.get("sequence"),address[0],address[1]});
			} else if (ds.great(june) && ds.get("applicationNo").compareTo(june)==0) {
				String[] address=UNW.format2LineAddress(ds.get("address"),ds.get("tumbon"),ds.get("zipCode"));
				v.addElement(new String[]{ds.get("addressType"),ds.get("sequence"),address[0],address[1]});
			}	
			
			// check duplicate refuse
			ds=CFile.opens("cunderwrite", "refuse");
			ds.start(1);
			if (ds.equal(june)) {
				throw new Exception(M.stou("\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a1\u00d2\u00c3\u00bb\u00af\u00d4\u00e0\u00ca\u00b8/\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1/\u00e0\u00c5\u00d7\u00e8\u00cd\u00b9\u00e1\u00c5\u00e9\u00c7"));
			}
			
			// check medical info
			Vector<String[]> v1=new Vector<String[]>();
			String[] condition={"J","Y"};
			Mrecord mis=CFile.opens("cunderwrite",new StringBuffer().append("his").append(medium).toString());
			Mrecord his=CFile.opens("cunderwrite", "yellowinfo");
			for (int k=0;k<condition.length;k++) {
				boolean ok=mis.great(new StringBuffer().append(june).append(condition[k]).toString()); 
				while (ok && mis.get("applicationNo").compareTo(june)==0 && mis.get("infoType").compareTo(condition[k])==0){
					if (!mis.get("index").endsWith("N")) {
						String y=mis.get("index").substring(0,10);
						// Each yellowinfo record points to the next through nextYptr until a
						// pointer starting with "-" or a failed lookup; y is advanced before the
						// continue so that a skipped record cannot stall the loop.
						while (!y.startsWith("-") && his.equal(y)) {
							y=his.get("nextYptr");
							if (his.get("whiteCardDate").trim().length()>0 && !M.itis(his.get("whiteCardDate"),'0')) continue;
							int j=0;
							// A health code already collected is not added again, so the
							// recordDate kept is the first one met.
							for (int i=0;i<v1.size();i++) {
								String[] dr=v1.elementAt(i);
								if (dr[1].trim().compareTo(his.get("healthCode"))==0) j=1;
							}
							if (j==0) v1.addElement(new String[]{his.get("recordDate"),his.get("healthCode")});
						} // while (!y.startsWith(... 
					} // if (!mis.get("index")...
					
					ok=mis.next();
				} // while (ok && ...
			} // for
			return new Vector[]{v,v1};
		} else throw new Exception(new StringBuffer().append("AppBookNotFound").toString());
	}	

}
