/*
 * Moves one customer privilege to another showing and shifts seats between the two showings. The
 * parameter is four strings: privilege key, new seat count, new sequence number and new theater
 * ID. A showing key is the sequence number filled to three characters by TextUtility.fillString,
 * followed by the theater ID. The result is true only when the final privilege update succeeds.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteEditCustomerPrivilege
	extends Mrte {

	public boolean paramOK(Object param){
		return CheckParam.checkStringArray(param, 4);
	}

	public Object result(Object o) throws Exception 	{

		String[] str = (String[])o;
		Mrecord cf = CFile.opens("customerprivilege@cunderwrite");
		Mrecord df = CFile.opens("definemovie@cunderwrite");
		boolean b = false;

		System.out.println("------------------> "+str[0]);	
		if (cf.equal(str[0])){
			String key = TextUtility.fillString(cf.get("seqNo"),3,false) + cf.get("theaterID");
			System.out.println("------------------>  key cf = " + key);
			System.out.println("------------------>  edit   = " + str[2] + "   " +str[3]);
			// The second equal leaves df on the old showing, so the privilege's seats are credited
			// back there.
			if (df.equal(TextUtility.fillString(str[2],3,false) + str[3]) && df.equal(key)){
				String num = M.addnum(df.get("numChair"), cf.get("numChair"));
				df.set("numChair", num);
				// The new showing is checked to exist before the old one is credited and saved, so
				// seats are only released when the privilege can be moved.
				df.update();
				if (df.equal(TextUtility.fillString(str[2],3,false) + str[3])){
					// The new seat count from str[1] is subtracted from the new showing, and the
					// privilege then records that count.
					df.set("numChair", M.subnum(df.get("numChair"), str[1]));
					df.update();
					cf.set("numChair", str[1]);
					cf.set("seqNo", str[2]);
					cf.set("theaterID", str[3]);
					b = cf.update();
				}
			}
		}
		return new Boolean(b);
	}

	
}
