/*
 * Builds two text outputs for one period given as ymt: a sectioned transfer text and an account
 * list. The first string has an [INFO] header. After it come four sections, each read from a
 * cunderwrite file named by a prefix plus ymt, with one pipe-separated line per record ending in a
 * checksum. The second string holds one debit line per RptSummary row and two credit lines, for
 * the summed net premium and the summed net revenue. Both strings are returned; the paths built in
 * filename and accountFile are not written here.
 */
package rte.bl.underwrite.arthorn;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.Arthorn;

public class GetThaiRe implements Task {

	/**
	 * Command-line entry: args[0] is the ymt, and only the result status is printed.
	 */
	public static void main(String[] args) {
		Result result = new GetThaiRe().execute( (Object) args[0]);
		System.out.println("** Result = "+result.status());

	}

	public Result execute(Object inputdata) {
    	Object result = null;
    	try {
			System.out.println("gthai Re 1");
			String ymt = (inputdata).toString();
			System.out.println("gthai Re 2");
			result = getThaiRe(ymt);
			System.out.println("gthai Re 3");
			return new Result(result, 0);
    	
		} catch (ClassCastException e) {
			return new Result(e.getMessage(),-2);
		} catch (Exception e) {
    		return new Result(e.getMessage(),-3);
    	
    	}
	}
	
	/**
	 * For SUMMARY rows with summaryType 1, the modTransNo and lmTransNo fields are left out.
	 * Numeric fields lose their leading zeros, with an all-zero value kept as "0", so "00120"
	 * becomes "120". Other fields are trimmed, and each value ends with "|".
	 */
	private String writeRecord(boolean summary,Record rec) throws Exception {
		String result = "";
		String[] fn = rec.layout().fieldName();
		String line = "";
		for (int i = 0; i < fn.length; i++) {
			if (summary) {
				if (rec.get("summaryType").compareTo("1") == 0) {
					if (fn[i].compareTo("modTransNo") == 0 
								|| fn[i].compareTo("lmTransNo") == 0)
						continue;
				}
			}
			String x = rec.get(fn[i]);
			if (rec.layout().type(fn[i]) == 'N') {	// remove leading zero
				if (M.itis(x,'0')) x = "0"; 
				else while (x.startsWith("0"))
							x = x.substring(1);
			} else {
				x = x.trim();
			}
			line += x+"|";
		}
		// The checksum is the sum of the character codes of the whole line, separators included;
		// for example, "A|" gives 65+124=189. It is added as one more field.
		int ichk = 0;
		int i = 0;
		while (i < line.length())
			ichk += (int) line.charAt(i++);
		line += ichk+"|";
		result += writeLine(line);
		return result;
	}
	
	private String writeLine(String x) throws Exception {
		// Each line ends with CR LF.
		String s = x+new String(new byte[] { 0x0d,0x0a });
		return s;
	}
	
	
	/**
	 * The account needs at least 9 characters; for example, "12345678901" becomes
	 * "1234.56-789.01".
	 */
	private String formatAccount(String account) {
		String result =account.substring(0,4)+"."
					+account.substring(4,6)+"-"
					+account.substring(6,9)+"."
					+account.substring(9);
		return result;
	}
	
	String[] getThaiRe(String ymt) throws Exception {
		System.out.println("gthai Re 4 "+ymt);
		String logPath = M.classPath("rte")+"bl/underwrite/arthorn/log/";
		// ymt needs at least 6 characters. Its first six go before "1.pol" and the rest after it.
		String filename = logPath+"PATH01"+ymt.substring(0,6)+"1"+".pol"+ymt.substring(6);
		System.out.println("gthai Re 5");
		String[] headerTx = {"thairenewcase","thaireedit","thairelocate","thairesummary" };	
		String[] headerDesc = {"POLICY","POLICY_EDIT","LOCATE_MOD","SUMMARY" };
		Vector[] body = new Vector[headerTx.length];
		System.out.println("gthai Re 6");
		String result = "";
		result += writeLine("[INFO]");
		result += writeLine("VERSION=4.0");
		result += writeLine("FILENAME="+filename.substring(filename.lastIndexOf("/")+1));
		System.out.println("gthai Re 6.1");
		for (int i = 0; i < headerTx.length; i++) {
			result += writeLine("["+headerDesc[i]+"]");
			System.out.println("gthai Re 6.2 "+i+" "+headerTx[i]);
			body[i] = new Vector();
			String fileDesc = headerTx[i]+ymt;
			Mrecord tx = CFile.opens("cunderwrite",fileDesc);
			boolean more = tx.first();
			while (more) {
				// Only the SUMMARY section gets the summary handling in writeRecord.
				result += writeRecord(headerDesc[i].compareTo("SUMMARY") == 0,tx.copy());
				more = tx.next();
			}
			System.out.println("gthai Re 6.3 "+i);
		}
		System.out.println("Content = "+result);
		System.out.println("gthai Re 7");
		String accountFile = logPath+"account."+ymt;
		String acd = Arthorn.accountDate(ymt);
		// 543 is taken from the year and the date is written as yyyy-mm-dd; for example, 25670131
		// gives 2024-01-31.
		acd = M.subnum(acd.substring(0,4),"543")+"-"+acd.substring(4,6)+"-"+acd.substring(6);
		RptSummary summary = new RptSummary(ymt);
		TempFile f = summary.getFile();
		String sm = "";
		int i = 0;
		String sales = "0";
		String revenue = "0";
		System.out.println("gthai Re 8");
		boolean more = f.first();
		// Line numbers in the fourth field start at 1. Amounts get ".00" added as text, and the
		// branch is followed by a space.
		while (more) {
			String x = acd+"||0|"+(i+1)+"|"
					+formatAccount(f.get("account"))+"|"+
					f.get("totalPremium")+".00"+"|D||"
					+f.get("branch")+" |N|";
			sm += x+"\n";
			i ++;
			sales = M.addnum(sales,f.get("netPremium"));
			revenue = M.addnum(revenue,f.get("netRevenue"));
			more = f.next();
		}		
		
		// After the loop, i equals the number of rows, so the two credit lines are numbered
		// count+1 and count+2. Both use account 2105.01 and branch 000.
		String x = acd+"||0|"+(i+1)+"|"
					+"2105.01"+"|"+sales+".00"+"|C||000 |N|";
		sm += x+"\n";

		i ++;
		x = acd+"||0|"+(i+1)+"|"
					+"2105.01"+"|"+revenue+".00"+"|C||000 |N|";
		sm += x+"\n";

		System.out.println (sm);
		String[] s = { result,sm };
		System.out.println("gthai Re 9");
		return s;
	}
}
