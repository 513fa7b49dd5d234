/*
 * Serves admin screen requests for products and their sales limits. execute opens six record files
 * into shared fields, then uses the command string in element 0 of its Object[] argument to pick
 * one method, passing it the remaining elements. Write methods create, replace or delete product,
 * control, sales-limit, plan-type and notification records and return a Result with a fixed
 * message and code 0. Read methods copy chosen records into a newly built temporary file and
 * return its name with the field names and widths used to build it. Every method relies on execute
 * having opened the files first, and any exception becomes a Result with code -1.
 */
package rte.bl.underwrite.product;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteControlTowerForAdmin implements Task {
	/**
	 * Each read method assigns a new temp file to its own field on every call and returns only
	 * that file's name. readForPage5 also looks rows up in tempPage5 while it is still filling it.
	 */
	TempMasicFile tempPage1;
	TempMasicFile tempPage2;
	TempMasicFile tempPage3;
	TempMasicFile tempPage3Detail;
	TempMasicFile tempPage5;
	TempMasicFile tempNotifications;
	/**
	 * Shared with the methods, which each set it before returning; execute clears it before
	 * dispatching.
	 */
	Result result;
	/**
	 * These are null until execute opens them. Each execute call opens all six again before
	 * dispatching, even when the command uses only one or two of them.
	 */
	Mrecord pro, pct, dms, tpt, tlf, not;

	/**
	 * Element 0 of the argument must equal one of the command names below. The elements after it
	 * are cast to the types the chosen method takes, so a wrong type or a short array throws
	 * inside the try and comes back as a code -1 Result. A command name that matches none of the
	 * branches returns null.
	 */
	public Result execute(Object argument) {
		System.out.println("-------------------- class RteControlTowerForAdmin -------------------");
		Object obj[];
		// Cleared so that an unmatched command returns null instead of the Result of a previous
		// call on this object.
		result = null;
		try {
			pro = CFile.opens("product@cunderwrite");
			pct = CFile.opens("productcontrol@cunderwrite");
			dms = CFile.opens("determineforsales@cunderwrite");
			tpt = CFile.opens("totalplantype@cunderwrite");
			tlf = CFile.opens("tlfund@cunderwrite");
			not = CFile.opens("notifications@cunderwrite");
			// A non-array argument fails this cast and is reported through the catch below.
			obj = (Object []) argument;
			if (obj[0].equals("readForPage1"))
				result = readForPage1((Integer) obj[1], (String) obj[2], 
														(Vector) obj[3]);
			else if (obj[0].equals("readForPage2"))
				result = readForPage2((String) obj[1]);
			else if (obj[0].equals("saveProduct"))
				result = saveProduct((Integer) obj[1], (Vector) obj[2]);

			else if (obj[0].equals("readForPage3"))
				result = readForPage3((String) obj[1], (String) obj[2], (String) obj[3], (String) obj[4], (String) obj[5]);
			else if (obj[0].equals("readForPage3Detail"))
				result = readForPage3Detail((Vector) obj[1]);

			else if (obj[0].equals("readForPage5"))
				result = readForPage5((String) obj[1]);
			else if (obj[0].equals("saveSaleProduct"))
				result = saveSaleProduct((Integer) obj[1], (Vector) obj[2], (Vector) obj[3]);
			else if (obj[0].equals("deleteSaleProduct"))
				result = deleteSaleProduct((String) obj[1]);
			else if (obj[0].equals("readNotifications"))
				result = readNotifications();
			else if (obj[0].equals("deleteNotifications"))
				result = deleteNotifications((Vector) obj[1]);
		} catch (Exception e) {
			// getMessage can be null for some exception types, so the caller may receive a null
			// message with code -1.
			result = new Result(e.getMessage(), -1);
		}
		return result;
	}

	/**
	 * Type 1 creates a product and its control rows; any other type updates an existing product.
	 * The vector holds planCode, planName, channelCode and issueDate at indexes 0 to 3.
	 */
	public Result saveProduct(int type, Vector v) throws Exception {
		int s;
		System.out.println("type : " + type);
		if (type == 1) {
			// Creation refuses a planCode that already has a product record and throws with a
			// fixed message.
			if (pro.equal((String) v.get(0)))
				throw new Exception(M.stou("\u00c3\u00cb\u00d1\u00ca\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00ab\u00e9\u00d3"));
			pro.set('0');
			pro.set("planCode", (String) v.get(0));
			pro.set("planName", (String) v.get(1));
			// The 3 matches the three-character channel width used by the page 1 and page 3 temp
			// files.
			pro.set("channelCode", M.setlen((String) v.get(2), 3));
			pro.set("issueDate", (String) v.get(3));
			// If this insert fails, no control row is written. If an insert fails inside the loop
			// below, the product row and the earlier control rows stay in place, since nothing
			// here removes them.
			if (! pro.insert())
					throw new Exception(M.stou("insert error product@cunderwrite \u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));

			// one control row per process; every process except the first gets the default owner
			for (s=0; s<5; s++) {
				// The loop runs s from 0 to 4, so five rows are written with process values
				// M.itoc(0) through M.itoc(4), all with type "0" and sequence "0". readForPage2
				// later lists these rows under the key planCode, type, process, sequence.
				pct.set('0');
				pct.set("planCode", (String) v.get(0));
				pct.set("type", "0");
				pct.set("process", M.itoc(s));
				if (s != 0) pct.set("owner", "1740");
				pct.set("sequence", "0");
				pct.set("remark", "");
				if (! pct.insert())
					throw new Exception(M.stou("insert error productcontrol@cunderwrite \u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
			}
		} else {
			// Update requires the record to exist. equal also positions pro on that record, so the
			// update below rewrites it and its planCode stays unchanged. Control rows are not
			// touched on update.
			if (! pro.equal((String) v.get(0)))
				throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 product@cunderwrite"));
			pro.set("planName", (String) v.get(1));
			pro.set("channelCode", M.setlen((String) v.get(2), 3));
			pro.set("issueDate", (String) v.get(3));
			if (! pro.update())
					throw new Exception(M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
		}
		// Create and update both return the same fixed message with code 0.
		result = new Result(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2\u00e1\u00c5\u00e9\u00c7"),0);
		return result;
	}

	/**
	 * Type 0 creates sales-limit rows and plan-type rows; any other type replaces all rows for the
	 * plan. Vector v holds planCode, salesNo, startDate and endDate at 0 to 3, and two type codes
	 * at 4 and 5. It holds max, maxstartDate and maxendDate for the first type at 6 to 8 and for
	 * the second type at 9 to 11, then employeeID at 12 and editDate at 13. v2 holds String[]
	 * entries of planCode, additem and type.
	 */
	public Result saveSaleProduct(int type, Vector v, Vector v2) throws Exception {
		String planCode,type1,type2;
		boolean flag = false;
		boolean more;
		if (type == 0) {
			// The duplicate check looks only at the record found by equal and compares its type
			// with v[4]. If that record has a different type, creation goes on.
			if (dms.equal((String) v.get(0))) 
				if (dms.get("type").equals((String) v.get(4)))
					throw new Exception(M.stou("\u00c3\u00cb\u00d1\u00ca\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00ab\u00e9\u00d3"));
			type1 = (String) v.get(4);
			type2 = (String) v.get(5);
			// One dms row is written per non-empty type code. A call can therefore add zero, one
			// or two rows, all sharing planCode, salesNo, dates, employeeID and editDate.
			if (! type1.equals("")) {
				dms.set("planCode", (String) v.get(0));
				dms.set("salesNo", (String) v.get(1));
				dms.set("startDate", (String) v.get(2));
				dms.set("endDate", (String) v.get(3));
				dms.set("type", type1);
				dms.set("max", (String) v.get(6));		
				dms.set("maxstartDate", (String) v.get(7));
				dms.set("maxendDate", (String) v.get(8));
				dms.set("employeeID", (String) v.get(12));
				dms.set("editDate", (String) v.get(13));
				flag = dms.insert();
			}
			if (! type2.equals("")) {
				dms.set("planCode", (String) v.get(0));
				dms.set("salesNo", (String) v.get(1));
				dms.set("startDate", (String) v.get(2));
				dms.set("endDate", (String) v.get(3));
				dms.set("type", type2);
				dms.set("max", (String) v.get(9));		
				dms.set("maxstartDate", (String) v.get(10));
				dms.set("maxendDate", (String) v.get(11));
				dms.set("employeeID", (String) v.get(12));
				dms.set("editDate", (String) v.get(13));
				flag = dms.insert();
			}
			// flag holds only the result of the last insert tried. With both type codes empty, no
			// insert runs and flag stays false, so at least one type is required. With both types
			// set, a failed first insert followed by a successful second one still passes.
			if (! flag)
					throw new Exception(M.stou("insert error determineforsales@cunderwrite \u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
			System.out.println("////vitem size : " + v2.size());
	    // Each plan-type row takes its planCode from its own entry, not from v[0]; an empty v2
	    // writes nothing.
	    for(int s=0 ; s<v2.size() ; s++){
	      String vitem[] = (String []) v2.get(s);
	      System.out.println("planCode : " + vitem[0] + ", additem : " + vitem[1] + ", type : " + vitem[2]);
	  		tpt.set("planCode", vitem[0]);
	  		tpt.set("additem", vitem[1]);
	  		tpt.set("type", vitem[2]);
				if (! tpt.insert())
					throw new Exception(M.stou("insert error totalplantype@cunderwrite \u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));	      
			}
		} else {
			// Replacing needs at least one existing dms record for the planCode.
			if (! dms.equal((String) v.get(0)))
				throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 determineforsales@cunderwrite"));
			planCode = (String) v.get(0);
			// Every dms row for the plan is deleted before the new ones are inserted, walking
			// forward with next after each delete. If an insert then fails, the plan is left with
			// fewer rows than before.
			more = dms.equalGreat(planCode);
			while (more == true && dms.get("planCode").equals(planCode)) {
				dms.delete();
				more = dms.next();
			}
			type1 = (String) v.get(4);
			type2 = (String) v.get(5);
			if (! type1.equals("")) {
				dms.set("planCode", (String) v.get(0));
				dms.set("salesNo", (String) v.get(1));
				dms.set("startDate", (String) v.get(2));
				dms.set("endDate", (String) v.get(3));
				dms.set("type", type1);
				dms.set("max", (String) v.get(6));		
				dms.set("maxstartDate", (String) v.get(7));
				dms.set("maxendDate", (String) v.get(8));
				dms.set("employeeID", (String) v.get(12));
				dms.set("editDate", (String) v.get(13));
				flag = dms.insert();
			}
			if (! type2.equals("")) {
				dms.set("planCode", (String) v.get(0));
				dms.set("salesNo", (String) v.get(1));
				dms.set("startDate", (String) v.get(2));
				dms.set("endDate", (String) v.get(3));
				dms.set("type", type2);
				dms.set("max", (String) v.get(9));		
				dms.set("maxstartDate", (String) v.get(10));
				dms.set("maxendDate", (String) v.get(11));
				dms.set("employeeID", (String) v.get(12));
				dms.set("editDate", (String) v.get(13));
				flag = dms.insert();
			}
			if (! flag)
					throw new Exception(M.stou("insert error determineforsales@cunderwrite \u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
			// Plan-type rows for v[0] are cleared the same way. Entries in v2 that carry another
			// planCode are inserted without clearing that plan's rows.
			more = tpt.equalGreat(planCode);
			while (more == true && tpt.get("planCode").equals(planCode)) {
				tpt.delete();
				more = tpt.next();
			}
	    for(int s=0 ; s<v2.size() ; s++){
	      String vitem[] = (String []) v2.get(s);
	      System.out.println("planCode : " + vitem[0] + ", additem : " + vitem[1] + ", type : " + vitem[2]);
	  		tpt.set("planCode", vitem[0]);
	  		tpt.set("additem", vitem[1]);
	  		// type is set only when the entry's type is "0" or "1".
	  		if(vitem[2].equals("0")){
	  			tpt.set("type", vitem[2]);
	  		} else if(vitem[2].equals("1")){
					tpt.set("type", vitem[2]);
				}
				if (! tpt.insert())
					throw new Exception(M.stou("insert error totalplantype@cunderwrite \u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));	      
			}
		}
		result = new Result(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2\u00e1\u00c5\u00e9\u00c7"),0);
		return result;
	}

	/**
	 * Removes every dms row and then every tpt row for planCode. deleted keeps only the last
	 * delete result, so the method throws when neither file had a row for the plan or when the
	 * very last delete failed. For example, two dms rows and no tpt rows leave deleted holding the
	 * second dms delete's result.
	 */
	public Result deleteSaleProduct(String planCode) throws Exception {
		boolean flag;
		boolean deleted;
		System.out.println("del");
		deleted = false;
		flag = dms.equalGreat(planCode);
		while (flag == true && dms.get("planCode").equals(planCode)) {
			deleted = dms.delete();
			flag = dms.next();
		}
		flag = tpt.equalGreat(planCode);
		while (flag == true && tpt.get("planCode").equals(planCode)) {
			deleted = tpt.delete();
			flag = tpt.next();
		}
		if (! deleted) throw new Exception(M.stou("delete error determineforsales@cunderwrite \u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
		result = new Result(M.stou("\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2\u00e1\u00c5\u00e9\u00c7"),0);
		return result;
	}

	/**
	 * Each entry is a String[] whose first two elements are concatenated into the lookup key.
	 * Entries with no matching record are skipped, so the call returns code 0 even when nothing
	 * was deleted.
	 */
	public Result deleteNotifications(Vector v) throws Exception {
		int s;
		System.out.println("del");
		s=0;
		while (s<v.size()) {
			String vc[] = (String []) v.get(s);
      if(not.equal(vc[0]+vc[1])){
      	not.delete();
      }
      s++;
		}
		result = new Result(M.stou("\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2\u00e1\u00c5\u00e9\u00c7"),0);
		return result;
	}

	/**
	 * type picks the search: 1 finds pos anywhere in planName, 2 matches planCode prefixes, 3
	 * matches any of the channel prefixes, and 4 matches one planCode exactly. Any other value
	 * returns an empty temp file. Each match becomes one temp row keyed by planCode.
	 */
	public Result readForPage1(int type, String pos, Vector channel) throws Exception {
		System.out.println("====>> readForPage1 " + type + "  " + pos);
		String field[] = {"planCode", "planName", "channel", "issueDate"};
		int width[] = {4, 60, 3, 8};
		boolean flag;
		tempPage1 = new TempMasicFile("rptcunw", field, width);
		tempPage1.keyField(false, false, new String[] {"planCode"});
		tempPage1.buildTemp();
		System.out.println("==>> buildTemp");
		if (type == 1) {
			// Scans every product in index 1 order. indexOf of an empty pos returns 0, so an empty
			// pos lists every product.
			pro.start(1);
			flag = pro.first();
			while (flag == true) {
	    	if (pro.get("planName").indexOf(pos) >= 0) {
	    		tempPage1.set("planCode", pro.get("planCode"));
					tempPage1.set("planName", pro.get("planName"));
					tempPage1.set("channel", pro.get("channelCode"));
	    		tempPage1.set("issueDate", pro.get("issueDate"));
	    		tempPage1.insert();
	    	}
	    	flag = pro.next();
			}
		} else if (type == 2) {
			pro.start(0);
			// The scan starts where equalGreat places the cursor and ends at the first planCode
			// without the pos prefix. For pos "A1", codes such as "A100" and "A1B2" are copied.
			flag = pro. equalGreat(pos);
			while (flag == true && pro.get("planCode").startsWith(pos)) {
				tempPage1.set("planCode", pro.get("planCode"));
				tempPage1.set("planName", pro.get("planName"));
				tempPage1.set("channel", pro.get("channelCode"));
				tempPage1.set("issueDate", pro.get("issueDate"));
				tempPage1.insert();
	    	flag = pro.next();
			}
	    
		} else if (type == 3) {
	    pro.start(2);
      // Each channel prefix starts its own scan on index 2. A null channel vector throws here, and
      // execute reports the error.
      for(int n1=0 ; n1<channel.size() ; n1++) {
      	String chanl = (String) channel.get(n1);
				flag = pro.equalGreat(chanl);
				while (flag == true && pro.get("channelCode").startsWith(chanl)) {
					tempPage1.set("planCode", pro.get("planCode"));
					tempPage1.set("planName", pro.get("planName"));
					tempPage1.set("channel", pro.get("channelCode"));
					tempPage1.set("issueDate", pro.get("issueDate"));
					tempPage1.insert();
      		flag = pro.next();
				}
      }
	  } else if (type == 4) {
	    pro.start(0);
			// Exact lookup on index 0; a missing code leaves the temp file empty.
			if (pro. equal(pos)) {
				tempPage1.set("planCode", pro.get("planCode"));
				tempPage1.set("planName", pro.get("planName"));
				tempPage1.set("channel", pro.get("channelCode"));
				tempPage1.set("issueDate", pro.get("issueDate"));
				tempPage1.insert();
			}
	  }
		// The caller gets the temp file's name together with the field names and widths, which is
		// enough to open and read the rows.
		result = new Result(new Object[] {tempPage1.name(), field, width},0);
		return result;
	}

	/**
	 * Copies every control row of planCode, in the order next walks them, into a temp file keyed
	 * like the control rows. Both edited and employeeID take the control row's employeeID, and
	 * endDate is always written as "00000000".
	 */
	public Result readForPage2(String planCode) throws Exception {
		System.out.println("====>> readForPage2 : " + planCode);
		String field[] = {"planCode", "type", "process", "sequence", "dueExpect", "dueActual", 
											"dueNewExpect", "owner", "status", "remark", "edited", 
											"endDate", "employeeID"};
		int width[] = {4, 1, 1, 1, 8, 8, 8, 4, 1, 100, 7, 8, 7};
		boolean flag;
		tempPage2 = new TempMasicFile("rptcunw", field, width);
		tempPage2.keyField(false, false, new String[] {"planCode", "type", "process", "sequence"});
		tempPage2.buildTemp();
		System.out.println("==>> buildTemp");
		flag = pct.equalGreat(planCode);
		while (flag == true && pct.get("planCode").equals(planCode)) {
			tempPage2.set("planCode", pct.get("planCode"));
			tempPage2.set("type", pct.get("type"));
			tempPage2.set("process", pct.get("process"));
			tempPage2.set("sequence", pct.get("sequence"));
			tempPage2.set("dueExpect", pct.get("dueExpect"));
			tempPage2.set("dueActual", pct.get("dueActual"));
			tempPage2.set("dueNewExpect", pct.get("dueNewExpect"));
			tempPage2.set("owner", pct.get("owner"));
			tempPage2.set("status", pct.get("status"));
			tempPage2.set("remark", pct.get("remark"));
			tempPage2.set("edited", pct.get("employeeID"));
			tempPage2.set("endDate", "00000000");
			tempPage2.set("employeeID", pct.get("employeeID"));
			tempPage2.insert();
			flag = pct.next();
		}
		result = new Result(new Object[] {tempPage2.name(), field, width},0);
		return result;
	}

	/**
	 * report picks the listing. "1" lists plans issued between f and t whose checked control
	 * groups all have a dueActual other than "00000000". "2" lists plans with a group whose
	 * dueActual passes M.itis with '0', and "3" adds a dueExpect test and the f..t issue filter to
	 * that check. "4" lists the one product planCode.
	 */
	public Result readForPage3(String report, String type, String f, 
					String t, String planCode) throws Exception {
		System.out.println("====>> readForPage3 : startDate " + f + ", endDate " + t);
		System.out.println("report : " + report + ", type : " + type);
		String field[] = {"no", "planCode", "planName", "channelCode", "issueDate", "lastProcess", "date"};
		int width[] = {3, 4, 60, 3, 8, 1, 8};
		boolean flag;
		String type1,busDate;
		type1 = "";
		// busDate starts at "0". In reports 1 to 3 it is advanced with M.addnum before each insert
		// and stored in the no field, the first part of the temp key.
		busDate = "0";
		tempPage3 = new TempMasicFile("rptcunw", field, width);
		tempPage3.keyField(false, false, new String[] {"no", "planCode"});
		tempPage3.buildTemp();
		System.out.println("==>> buildTemp");
		String sysDate = "";
		sysDate = DateInfo.sysDate();
		System.out.println("startDate : " + f + ", endDate : " + t + ", planCode : " + planCode);
		flag = false;
		if(report.equals("1")){
			System.out.println(">> report timeline <<");
			pro.start(0);
			// Every product is visited in index-0 order, and those whose issueDate falls outside
			// f..t are skipped.
			flag = pro.first();
			while (flag == true) {
				if (M.cmps(pro.get("issueDate"), f) < 0 || M.cmps(pro.get("issueDate"), t) > 0) {
					flag = pro.next();
					continue;
				}
				System.out.println("**planCode : " + pro.get("planCode") + ", issue : " + pro.get("issueDate"));
				int chk = 1;
				String tmp = "";
				String type2 = "0";
				String busDate2 = "00000000";
				String t1 = pro.get("planCode");
				System.out.println("planCode : " + t1);
				boolean flag1 = false;
				// walk this plan's control rows from the last one backwards
				flag1 = pct.equalLess(pro.get("planCode")+"999");
				while (flag1 == true && pct.get("planCode").equals(t1)) {
					System.out.println("**code : " + pct.get("planCode") + ", type : " + pct.get("type") 
							+ ", process : " + pct.get("process") + ", seq : " + pct.get("process"));
					// Because the walk goes backwards, the first row met for each planCode, type
					// and process is the one with the highest sequence. tmp holds that group's key
					// so the lower sequences of the same group are skipped.
					if(!tmp.equals((pct.get("planCode")+pct.get("type")+pct.get("process")))){
						System.out.println("--dueac : " + pct.get("dueActual"));
						// A single group whose latest row still has dueActual "00000000" clears
						// chk and keeps the plan out of the listing.
						if(pct.get("dueActual").equals("00000000")) chk = 0;			
						// busDate2 keeps the greatest dueActual among the groups, and type2 keeps
						// the type of the row that held it. With groups of type 0 and type 1 where
						// the type 1 date is later, the row gets lastProcess 1 and that date.
						if(M.cmps(pct.get("dueActual"),busDate2) > 0){
							System.out.println("++dueac : " + pct.get("dueActual"));
							busDate2=pct.get("dueActual");
							type2=pct.get("type");
						}
						tmp=pct.get("planCode")+pct.get("type")+pct.get("process");
					}
	      	flag1 = pct.previous();
				}
				if(chk != 0){
					busDate = M.addnum(busDate,"1");
					tempPage3.set("no",busDate);
		    	tempPage3.set("planCode", pro.get("planCode"));
					tempPage3.set("planName", pro.get("planName"));
					tempPage3.set("channelCode", pro.get("channelCode"));
		    	tempPage3.set("issueDate", pro.get("issueDate"));
					tempPage3.set("lastProcess", type2);
					tempPage3.set("date", busDate2);
		    	tempPage3.insert();
		    	System.out.println("insert no : " + busDate + ", dueActual : " + busDate2 + ", type : " + type2);
				}
				flag = pro.next();
			}
		} else if(report.equals("2")){
			System.out.println(">> report product pending <<");
			// Unlike report 1, this report has no date filter and no start call, so products are
			// walked in whatever index pro currently uses.
			flag = pro.first();
			while (flag == true) {
				String tmp = "";
				String type2 = "0";
				String busDate2 = "00000000";
				String t1 = pro.get("planCode");
				System.out.println("planCode : " + t1);
				boolean flag1 = false;
				flag1 = pct.equalLess(pro.get("planCode")+"999");
				while (flag1 == true && pct.get("planCode").equals(t1)) {
					if(!tmp.equals((pct.get("planCode")+pct.get("type")+pct.get("process")))){
						// The first group found whose dueActual passes M.itis with '0' adds the
						// plan with an empty lastProcess and date. break then ends the scan, so
						// each plan appears at most once.
						if(M.itis(pct.get("dueActual"),'0')){
							busDate = M.addnum(busDate,"1");
							tempPage3.set("no",busDate);
				    	tempPage3.set("planCode", pro.get("planCode"));
							tempPage3.set("planName", pro.get("planName"));
							tempPage3.set("channelCode", pro.get("channelCode"));
				    	tempPage3.set("issueDate", pro.get("issueDate"));
							tempPage3.set("lastProcess", "");
							tempPage3.set("date", "");
				    	tempPage3.insert();
				    	break;
						}		
						tmp=pct.get("planCode")+pct.get("type")+pct.get("process");
					}
	      	flag1 = pct.previous();
				}
				flag = pro.next();
			}	
		} else if(report.equals("3")){
			System.out.println(">> report product delay currentDate : " + sysDate + " <<");
			flag = pro.first();
			while (flag == true) {
				if (M.cmps(pro.get("issueDate"), f) < 0 || M.cmps(pro.get("issueDate"), t) > 0) {
					flag = pro.next();
					continue;
				}
				String tmp = "";
				String type2 = "0";
				String busDate2 = "00000000";
				String t1 = pro.get("planCode");
				boolean flag1 = false;
				flag1 = pct.equalLess(pro.get("planCode")+"999");
				while (flag1 == true && pct.get("planCode").equals(t1)) {
					if(!tmp.equals((pct.get("planCode")+pct.get("type")+pct.get("process")))){
						// A group counts only when M.cmps of dueExpect against sysDate is zero or
						// below and its dueActual passes the same M.itis check as report 2. The
						// plan is added once, with that group's type as lastProcess.
						if(M.cmps(pct.get("dueExpect"),sysDate) <= 0){
							if(M.itis(pct.get("dueActual"),'0')){
								type2 = pct.get("type");
								busDate = M.addnum(busDate,"1");
								tempPage3.set("no",busDate);
					    	tempPage3.set("planCode", pro.get("planCode"));
								tempPage3.set("planName", pro.get("planName"));
								tempPage3.set("channelCode", pro.get("channelCode"));
					    	tempPage3.set("issueDate", pro.get("issueDate"));
								tempPage3.set("lastProcess", type2);
								tempPage3.set("date", "");
					    	tempPage3.insert();
					    	break;
							}
						}		
						tmp=pct.get("planCode")+pct.get("type")+pct.get("process");
					}
	      	flag1 = pct.previous();
				}
				flag = pro.next();
			}	
		} else if(report.equals("4")){
			System.out.println(">> report timeline product <<");
	 		// Ignores f and t and adds at most one row, with an empty no field.
	 		if(pro.equal(planCode)){
				String t1 = pro.get("planCode");
				tempPage3.set("no","");
	    	tempPage3.set("planCode", pro.get("planCode"));
				tempPage3.set("planName", pro.get("planName"));
				tempPage3.set("channelCode", pro.get("channelCode"));
	    	tempPage3.set("issueDate", pro.get("issueDate"));
				tempPage3.set("lastProcess", "");
				tempPage3.set("date", "");
	    	tempPage3.insert();
			}
		}
		result = new Result(new Object[] {tempPage3.name(), field, width},0);
		return result;
	}

	/**
	 * Each entry is a String[] whose element 0 is a planCode. Every control row of that plan is
	 * joined with its product's name, channel and issue date. Control rows whose plan has no
	 * product record are skipped.
	 */
	public Result readForPage3Detail(Vector v) throws Exception {
		System.out.println("====>> readForPage3Detail : " + v.size());
		String field[] = {"planCode", "planName", "channel", "issueDate", "type", "process", 
											"sequence", "dueExpect", "dueActual", "dueNewExpect", "owner", 
											"status", "remark"};
		int width[] = {4, 60, 3, 8, 1, 1, 1, 8, 8, 8, 4, 1, 100};
		int s;
		boolean flag;
		tempPage3Detail = new TempMasicFile("rptcunw", field, width);
		tempPage3Detail.keyField(false, false, new String[] {"planCode", "type", "process", "sequence"});
		tempPage3Detail.buildTemp();
		System.out.println("==>> buildTemp");
		s=0;
		while (s<v.size()) {
			String vc[] = (String []) v.get(s);
      flag = pct.equalGreat(vc[0]);
      while (flag == true && pct.get("planCode").equals(vc[0])) {
        if (pro.equal(pct.get("planCode"))) {
          tempPage3Detail.set("planCode", pct.get("planCode"));
          tempPage3Detail.set("planName", pro.get("planName"));
          tempPage3Detail.set("channel", pro.get("channelCode"));
          tempPage3Detail.set("issueDate", pro.get("issueDate"));
          tempPage3Detail.set("type", pct.get("type"));
          tempPage3Detail.set("process", pct.get("process"));
          tempPage3Detail.set("sequence", pct.get("sequence"));

          tempPage3Detail.set("dueExpect", pct.get("dueExpect"));
          tempPage3Detail.set("dueActual", pct.get("dueActual"));
          tempPage3Detail.set("dueNewExpect", pct.get("dueNewExpect"));
          tempPage3Detail.set("owner", pct.get("owner"));
          tempPage3Detail.set("status", pct.get("status"));
						tempPage3Detail.set("remark", pct.get("remark"));
          tempPage3Detail.insert();
        }
        flag = pct.next();
      }
      s++;
		}
		result = new Result(new Object[] {tempPage3Detail.name(), field, width},0);
		return result;
	}

	/**
	 * Folds the dms rows of each plan into one temp row. The first row of a planCode run is
	 * inserted with its max as max1, and a following row of the same plan updates max2. Type "0"
	 * takes only rows whose startDate to endDate range contains today and marks them "Y". Type "1"
	 * takes every row and sets status to "Y" or "N" by the same test. Any other type returns an
	 * empty file.
	 */
	public Result readForPage5(String type) throws Exception {
		System.out.println("====>> readForPage5");
		String field[] = {"planCode", "salesNo", "startDate", "endDate", "type", "max1", 
                      "actualAmount1", "maxstartDate1", "maxendDate1", "max2", "actualAmount2", 
                      "maxstartDate2", "maxendDate2", "status", "employeeID", "editDate"};
		int width[] = {4, 2, 8, 8, 1, 10, 10, 8, 8, 10, 10, 8, 8, 1, 7, 8};
		boolean flag;
		tempPage5 = new TempMasicFile("rptcunw", field, width);
		// The key is editDate then planCode, which is why the update lookups below concatenate the
		// two in that order.
		tempPage5.keyField(false, false, new String[] {"editDate", "planCode"});
		tempPage5.buildTemp();
		System.out.println("==>> buildTemp");
		String sysDate = DateInfo.sysDate();
		String chk = "";
		// old holds the planCode of the last inserted row and changes only on insert. Merging
		// therefore works only for rows of one plan that next visits one after another.
		String old = "";
		if (type.equals("0")) {
			flag = dms.first();
			while (flag == true) {
				String max1 = "0";
				String max2 = "0";
				String amount1 = "0";
				String amount2 = "0";
				String gen = "";
				if (M.cmps(dms.get("startDate"), sysDate) <= 0 
						&& M.cmps(dms.get("endDate"), sysDate) >= 0) {
					// gen is "Y" when M.cmps puts startDate at or below sysDate and endDate at or
					// above it.
					gen = "Y";
				} else {
					gen = "N";	
				}
				if (! gen.equals("N")) {
          // Only the tlf record found for the planCode is read. Its type "0" fills amount1 and
          // type "1" fills amount2; any other type leaves both at "0".
          if(tlf.equal(dms.get("planCode"))){
            if(tlf.get("type").equals("0")){
              amount1 = tlf.get("actualAmount");
            } else if(tlf.get("type").equals("1")){
              amount2 = tlf.get("actualAmount");
            }
          }
					String status = "Y";
					if(!dms.get("planCode").equals(old)){
						/* insert */
						String max0 = dms.get("max").trim();
						max2 = "0";
						tempPage5.set("planCode", dms.get("planCode"));
						tempPage5.set("salesNo", dms.get("salesNo"));
						tempPage5.set("startDate", dms.get("startDate"));
						tempPage5.set("endDate", dms.get("endDate"));
						tempPage5.set("type", dms.get("type"));
						tempPage5.set("max1", max0);
						tempPage5.set("max2", "0");
						tempPage5.set("actualAmount1", amount1.trim());
						tempPage5.set("actualAmount2", amount2.trim());
						tempPage5.set("status", status);
						tempPage5.set("employeeID", dms.get("employeeID"));
						tempPage5.set("editDate", dms.get("editDate"));
						tempPage5.insert();
						System.out.println("insert : " + dms.get("planCode") + ", "
							+ "type : " + dms.get("type") + ", max : " + max0);
						old = dms.get("planCode");						
					} else {
						// The update finds the inserted row only if this row's editDate equals the
						// first row's. saveSaleProduct writes the same editDate to both rows it
						// creates, so those pairs match. A pair with different editDates leaves
						// the second row unmerged.
						if(tempPage5.equal(dms.get("editDate")+dms.get("planCode"))) {
							/* update */
							String max0 = dms.get("max").trim();		
							tempPage5.set("planCode", dms.get("planCode"));
							tempPage5.set("salesNo", dms.get("salesNo"));
							tempPage5.set("startDate", dms.get("startDate"));
							tempPage5.set("endDate", dms.get("endDate"));
							tempPage5.set("type", dms.get("type"));
							tempPage5.set("max2", max0);
							tempPage5.set("actualAmount1", amount1.trim());
							tempPage5.set("actualAmount2", amount2.trim());
							tempPage5.set("status", status);
							tempPage5.set("employeeID", dms.get("employeeID"));
							tempPage5.set("editDate", dms.get("editDate"));
							tempPage5.update();
							System.out.println("update : " + dms.get("planCode") + ", "
								+ "type : " + dms.get("type") + ", max : " + max0);
						}
					}	
				}
				flag = dms.next();
			}
		} else if(type.equals("1")){
			flag = dms.first();
			while (flag == true) {
				String max1 = "0";
				String max2 = "0";
				String amount1 = "0";
				String amount2 = "0";
        if(tlf.equal(dms.get("planCode"))){
          if(tlf.get("type").equals("0")){
            amount1 = tlf.get("actualAmount");
          } else if(tlf.get("type").equals("1")){
            amount2 = tlf.get("actualAmount");
          }
        }
				String status = "";
				if (M.cmps(dms.get("startDate"), sysDate) <= 0 
						&& M.cmps(dms.get("endDate"), sysDate) >= 0) {
					status = "Y";
				} else {
					status = "N";
				}
				System.out.println("====status : " + status);
				if(!dms.get("planCode").equals(old)){
					/* insert */
					String max0 = dms.get("max").trim();
					max2 = "0";
					tempPage5.set("planCode", dms.get("planCode"));
					tempPage5.set("salesNo", dms.get("salesNo"));
					tempPage5.set("startDate", dms.get("startDate"));
					tempPage5.set("endDate", dms.get("endDate"));
					tempPage5.set("type", dms.get("type"));
					tempPage5.set("max1", max0);
					tempPage5.set("actualAmount1", amount1.trim());
					tempPage5.set("actualAmount2", amount2.trim());
					tempPage5.set("max2", max2);
					// Type "1" inserts also reset maxstartDate2 and maxendDate2 to "00000000",
					// which type "0" inserts leave unset.
					tempPage5.set("maxstartDate2", "00000000");
					tempPage5.set("maxendDate2", "00000000");
					tempPage5.set("status", status);
					tempPage5.set("employeeID", dms.get("employeeID"));
					tempPage5.set("editDate", dms.get("editDate"));
					tempPage5.insert();
					System.out.println("insert : " + dms.get("planCode") + ", "
						+ "type : " + dms.get("type") + ", max : " + max0);
					old = dms.get("planCode");						
				} else {
					// The same editDate rule applies here as in the type "0" branch.
					if(tempPage5.equal(dms.get("editDate")+dms.get("planCode"))) {
						/* update */
						String max0 = dms.get("max").trim();		
						tempPage5.set("planCode", dms.get("planCode"));
						tempPage5.set("salesNo", dms.get("salesNo"));
						tempPage5.set("startDate", dms.get("startDate"));
						tempPage5.set("endDate", dms.get("endDate"));
						tempPage5.set("type", dms.get("type"));
						tempPage5.set("max2", max0);
						tempPage5.set("actualAmount1", amount1.trim());
						tempPage5.set("actualAmount2", amount2.trim());
						tempPage5.set("status", status);
						tempPage5.set("employeeID", dms.get("employeeID"));
						tempPage5.set("editDate", dms.get("editDate"));
						tempPage5.update();
						System.out.println("update : " + dms.get("planCode") + ", "
							+ "type : " + dms.get("type") + ", max : " + max0);
					}
				}
				flag = dms.next();
			}	
		}
		result = new Result(new Object[] {tempPage5.name(), field, width},0);
		return result;
	}
	
	/**
	 * Copies every record of not into a temp file keyed by planCode and type. If not has no
	 * records, the temp file stays empty.
	 */
	public Result readNotifications() throws Exception {
		System.out.println("====>> readNotifications");
		String field[] = {"planCode", "type", "max", "date"};
		int width[] = {4, 2, 10, 8};
		boolean flag;
		tempNotifications = new TempMasicFile("rptcunw", field, width);
		tempNotifications.keyField(false, false, new String[] {"planCode", "type"});
		tempNotifications.buildTemp();
		System.out.println("==>> buildTemp");
		flag = not.first();
		while (flag == true) {
			tempNotifications.set("planCode", not.get("planCode"));
			tempNotifications.set("type", not.get("type"));
			tempNotifications.set("max", not.get("max"));
			tempNotifications.set("date", not.get("date"));
			tempNotifications.insert();
			flag = not.next();
		}
		result = new Result(new Object[] {tempNotifications.name(), field, width},0);
		return result;
	}
	
}
