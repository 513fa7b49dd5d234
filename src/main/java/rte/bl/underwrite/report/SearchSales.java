/*
 * Collects every sales ID in a sales structure below a node, across a range of months, and writes
 * them one per line to fileSales_<lcode>. vsales keeps first-seen order without duplicates and
 * always starts with sales1. The constructor and salesUnder share the fstr cursor. The run ends
 * the process with System.exit once the file is written.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SearchSales {
	Mrecord fstr;
	FileOutputStream fout = null;
	Vector vsales ;
	String lcode;

	SearchSales(String lcode , String YYMMCYC , String YYMM, String sales1  )  throws Exception {

		this.lcode = lcode;
		Vector vcode = new Vector();
		vsales = new Vector();		
		Vector vsr = new Vector();
		Vector vcsr = new Vector();
		Vector vmsr = new Vector();
		Vector vdsr = new Vector();
		Vector vrsr = new Vector();

		vsales.addElement(sales1);

		//---------- get SALES in file struct ----------------------
		while (M.cmps(YYMMCYC,YYMM)<=0){
			System.out.println("YYMM="+YYMM);

			if(CFile.isFileExist("str"+YYMM+"@sales"))
				fstr = CFile.opens("str"+YYMM+"@sales");
			else
				fstr = CFile.opens("struct@sales");
			fstr.start(2);		// order by parentStrid
			// This positions at the first record whose parentStrid key is greater than lcode, and
			// the salesID and parentStrid of that record seed the walk.
			fstr.great(lcode);
			System.out.println(fstr.get("parentStrid") + " "+  fstr.get("salesID"));
			if(!vsales.contains(fstr.get("salesID")))
				vsales.addElement(fstr.get("salesID"));
			// walk down up to five levels of the sales structure
			Vector vcsales = salesUnder(fstr.get("parentStrid"));
			for(int j=0;j<vcsales.size();j++){
				String[] s = (String[]) vcsales.elementAt(j);
				if(!vsales.contains(s[1])) vsales.addElement(s[1]);
				Vector vmsales = salesUnder(s[0]);
				for(int k=0;k<vmsales.size();k++){
					String[] m = (String[]) vmsales.elementAt(k);
					if(!vsales.contains(m[1])) vsales.addElement(m[1]);
					Vector vdsales = salesUnder(m[0]);
					for(int l=0;l<vdsales.size();l++){
						String[] d = (String[]) vdsales.elementAt(l);
						if(!vsales.contains(d[1])) vsales.addElement(d[1]);
						Vector vrsales = salesUnder(d[0]);
						for(int n=0;n<vrsales.size();n++){
							String[] r = (String[]) vrsales.elementAt(n);
							if(!vsales.contains(r[1])) vsales.addElement(r[1]);

						}
					}
				}
			}
			YYMM = DateInfo.previousYYMM(YYMM);
		}
		System.out.println("size() vsales = "+vsales.size());
		
		//----------  write all SALES in file ....... ----------
		fout = new FileOutputStream("fileSales_"+lcode);
		for(int i=0;i<vsales.size();i++){
			fout.write(M.utos((String) vsales.elementAt(i)));
			fout.write('\r');
			fout.write('\n');
		}	
		// Exiting here means the constructor never returns to main.
		System.exit(0);
	}
	
	public Vector getVsales() {
		return(vsales);
	}
	
	/**
	 * Returns {strid, salesID} pairs for every record whose parentStrid equals strid, or an empty
	 * vector when none match. It moves the shared fstr cursor, which is why each caller reads its
	 * fields before calling it.
	 */
	Vector salesUnder(String strid)  {
		String AMcode = strid;
		Vector vsr = new Vector();
		boolean h = fstr.equal(AMcode);
		while(h==true && M.cmps(fstr.get("parentStrid"),AMcode) == 0 ) {
			vsr.addElement(new String[]{fstr.get("strid") , fstr.get("salesID")});
			h = fstr.next();
		} 
		return vsr;
	}
	
	
	public static void main(String[] args) {
		try {	
			new SearchSales(args[0],args[1],args[2],args[3]);
		} catch(Exception e) {
			System.out.println("Error = "+e.getMessage());
		}
	}
}
