/*
 * Marks an endorsedbranch record printed by setting printStatus "Y" and storing two remarks. The
 * record is located by the concatenation of policy number, library type, rpNo and print date from
 * a six-string array. True is returned whether or not a record matched, and only a failed update
 * throws. nameType maps a leading code letter to a fixed label, and nothing in this class calls
 * it.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteUpdatePrintStatusEndorsed extends Mrte {
	static final long serialVersionUID = 25550720001l;

	public RteUpdatePrintStatusEndorsed() {
		super();
	}
	
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param,6);
	}
	
	public Object result(Object param) throws Exception {
		String[] input = (String[])param;
		String policyNo = input[0];
		String libType = input[1];
		String rpNo = input[2];
		String printDate = input[3];	
		String mark1 = input[4];	
		String mark2 = input[5];	
		Mrecord endorsedbranch = CFile.opens("endorsedbranch@cunderwrite");
		// The four parts are joined with no separator. A match therefore depends on each part
		// having exactly the width of its field in the record key.
		if(endorsedbranch.equal(policyNo+libType+rpNo+printDate)) {
			endorsedbranch.set("printStatus","Y");
			endorsedbranch.set("remark1",mark1);
			endorsedbranch.set("remark2",mark2);
			if(!endorsedbranch.update()) throw new Exception("Error update endorsedbranch@cunderwrite");
		}
	   
		return(Object) new Boolean(true);
	}
	
	/**
	 * Only the first character is examined, so an empty param throws
	 * StringIndexOutOfBoundsException. The eight letters A, B, K, N, O, P, R and V each return a
	 * label converted by M.stou, and any other letter returns "".
	 */
	String nameType(String param) {
	    String name = "";
		
	    switch(param.charAt(0)) {
		    case 'A': name = M.stou("\u00e0\u00bb\u00c5\u00d5\u00e8\u00c2\u00b9\u00a4\u00d3\u00a2\u00cd"); break;
		    case 'B': name = M.stou("\u00aa\u00d7\u00e8\u00cd\u00e0\u00be\u00d4\u00e8\u00c1\u00ca\u00d1\u00ad\u00ad\u00d2\u00e1\u00b9\u00ba\u00b7\u00e9\u00d2\u00c2"); break;
		    case 'K': name = M.stou("\u00aa\u00d7\u00e8\u00cd \u00a4\u00ba."); break;
		    case 'N': name = M.stou("\u00aa\u00d7\u00e8\u00cd-\u00ca\u00a1\u00d8\u00c5 \u00bc\u00cd\u00bb. / \u00bc\u00c3\u00bb."); break;
		    case 'O': name = M.stou("\u00c7\u00d1\u00b9\u00e0\u00c3\u00d4\u00e8\u00c1/\u00c7\u00d1\u00b9\u00a4\u00c3\u00ba\u00a1\u00d3\u00cb\u00b9\u00b4/\u00cd\u00d2\u00c2\u00d8/\u00c7\u00d4\u00b8\u00d5\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2/\u00e3\u00ba\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9\u00a7\u00c7\u00b4\u00e1\u00c3\u00a1");break;
		    case 'P': name = M.stou("\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00ba\u00d5\u00e9\u00c2"); break;
	  	    case 'R': name = M.stou("\u00b7\u00ba\u00b7\u00c7\u00b9\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"); break;
		    case 'V': name = M.stou("\u00ba\u00cd\u00a1\u00c5\u00e9\u00d2\u00a7\u00ca\u00d1\u00ad\u00ad\u00d2\u00e1\u00b9\u00ba\u00b7\u00e9\u00d2\u00c2"); break;
		    default: name = "";
	     }
		     
	    return name;
	}

	/**
	 * Runs result on the first command-line argument and prints the message of any exception.
	 */
	public static void main(String[] p) {
		RteUpdatePrintStatusEndorsed test =
			new RteUpdatePrintStatusEndorsed();
		try {
			test.result(p[0]);
		}
		catch(Exception e) {
			System.out.println("Error : "+e.getMessage());
		}
	}	
}
