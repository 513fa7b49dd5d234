/*
 * Serves the control-tower screen for non-admin users using three record files: product holds
 * plans, productcontrol holds each plan's steps looked up by plan code, type, process and
 * sequence, and securable maps an employee ID to a section code and access value. result picks one
 * of five handlers from an action code and passes each the whole parameter vector, so every
 * handler reads its own arguments from fixed positions. Search and show handlers keep only steps
 * whose owner equals the caller's section code, preview lists every step of one plan, and save
 * writes step rows back.
 */
package rte.bl.underwrite.product;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteControlTowerForUser extends Mrte{
	public RteControlTowerForUser(){
	}//end constructor

	public boolean paramOK(Object param){
		return (param instanceof Vector);
	}//end paramOK

	/**
	 * Dispatch uses only the first character of element 0; any other character returns an empty
	 * Vector, and an empty action code makes charAt throw StringIndexOutOfBoundsException.
	 */
	public Object result(Object param) throws Exception{
		System.out.println("-------------------- class RteControlTowerForUser --------------------");
		Vector vParam = (Vector) param;
		Vector vResult = new Vector();
		String actionCode = (String) vParam.get(0);
		if(actionCode.charAt(0)=='1')vResult = searchProcess(vParam);
		else if(actionCode.charAt(0)=='2')vResult = previewProcess(vParam);
		else if(actionCode.charAt(0)=='3')vResult = showData(vParam);
		else if(actionCode.charAt(0)=='4')vResult = searchOwner(vParam);
		else if(actionCode.charAt(0)=='5')vResult = saveProcess(vParam);
		return vResult;
	}//end process

	/**
	 * Expects [action, searchType, key, empID], where the key slot holds a Vector of channel
	 * strings for searchType "3" and a String otherwise. Returns rows {running number, planCode,
	 * planName, channelCode, issueDate} for plans with at least one step owned by the employee's
	 * section; an unknown searchType returns an empty Vector.
	 */
	public Vector searchProcess(Vector vParam) throws Exception{
		System.out.println("====>>search process");
		Vector<String[]> vResult = new Vector<String[]>();
		Vector<String> vKey = new Vector<String>();
		String key = "";
		String type = (String)vParam.get(1);
		if(type.equals("3"))vKey = (Vector)vParam.get(2);
		else key = (String)vParam.get(2);
		String empID = (String)vParam.get(3);
		System.out.println("empID : "+empID);
		Mrecord product = CFile.opens("product@cunderwrite");
		Mrecord productcontrol = CFile.opens("productcontrol@cunderwrite");
		Mrecord securable = CFile.opens("securable@cunderwrite");
		securable.start(1);
		String sectionCode = "";
		String employeeID = "";
		String seq = "0";

		String planCodeOld = "";
		String tmp = "";

		// If empID is not in securable, sectionCode stays empty, so only steps with an empty owner
		// can match below.
		if(securable.equal(empID)){
			sectionCode = securable.get("sectionCode");
		}//endif
		if(type.equals("1")){//short name
			// indexOf is a substring test, so an empty key matches every plan name in this full
			// product scan.
			for(boolean flag = product.first(); flag; flag = product.next()){
				String planCode = product.get("planCode");
				tmp = product.get("planName");
				if(tmp.indexOf(key)>=0){
					// Walks this plan's steps from planCode onward and breaks at the first record
					// of another plan; planCodeOld lets a plan with several owned steps add only
					// one row.
					for(boolean flag_con = productcontrol.equalGreat(planCode); flag_con; flag_con = productcontrol.next()){
						if(!productcontrol.get("planCode").equals(planCode))break;
						if(productcontrol.get("owner").equals(sectionCode)){
							if(!planCodeOld.equals(planCode)){
								planCodeOld = planCode;
								seq = M.addnum(seq,"1");
								vResult.add(new String[]{seq, product.get("planCode"), product.get("planName"), product.get("channelCode"), product.get("issueDate")});
								System.out.println("insert count : "+seq+", code : "+product.get("planCode")+", type : "+productcontrol.get("type")+", process : "+productcontrol.get("process")+", seq : "+productcontrol.get("sequence"));
							}//endif
						}//endif
					}//end loop
				}//endif
			}//end loop
		}//endif
		else if(type.equals("2")){//product code
			// Prefix search: starts at the product positioned by key and breaks once planCode no
			// longer starts with key, e.g. key "TS" stops at the first code not beginning with
			// "TS".
			for(boolean flag = product.equalGreat(key); flag; flag = product.next()){
				if(!product.get("planCode").startsWith(key))break;
				String planCode = product.get("planCode");
				for(boolean flag_con = productcontrol.equalGreat(planCode); flag_con; flag_con = productcontrol.next()){
					if(!productcontrol.get("planCode").equals(planCode))break;
					if(productcontrol.get("owner").equals(sectionCode)){
						if(!planCodeOld.equals(planCode)){
							planCodeOld = planCode;
							seq = M.addnum(seq,"1");
							vResult.add(new String[]{seq, product.get("planCode"), product.get("planName"), product.get("channelCode"), product.get("issueDate")});
							System.out.println("insert count : "+seq+", code : "+product.get("planCode")+", type : "+productcontrol.get("type")+", process : "+productcontrol.get("process")+", seq : "+productcontrol.get("sequence"));
						}//endif
					}//endif
				}//end loop
			}//end loop
		}//endelseif
		else if(type.equals("3")){//channel
			String tmpKey = "";
			Vector<String> vAdded = new Vector<String>();
			System.out.println("vkey size : "+vKey.size());
			// Each channel string runs its own full product scan, so vAdded stops a plan whose
			// channelCode contains two keys, e.g. "AB" for keys "A" and "B", from being added
			// again in the later scan.
			for(int i=0;i<vKey.size();i++){
				tmpKey = (String)vKey.get(i);
				for(boolean flag = product.first(); flag; flag = product.next()){
					String planCode = product.get("planCode");
					tmp = product.get("channelCode");
					if(tmp.indexOf(tmpKey)>=0){
						for(boolean flag_con = productcontrol.equalGreat(planCode); flag_con; flag_con = productcontrol.next()){
							if(!productcontrol.get("planCode").equals(planCode))break;
							if(productcontrol.get("owner").equals(sectionCode)){
								if(!planCodeOld.equals(planCode) && !vAdded.contains(planCode)){
									planCodeOld = planCode;
									vAdded.add(planCode);
									seq = M.addnum(seq,"1");
									vResult.add(new String[]{seq, product.get("planCode"), product.get("planName"), product.get("channelCode"), product.get("issueDate")});
									System.out.println("insert count : "+seq+", code : "+product.get("planCode")+", type : "+productcontrol.get("type")+", process : "+productcontrol.get("process")+", seq : "+productcontrol.get("sequence"));
								}//endif
							}//endif
						}//end loop
					}//endif
				}//end loop
			}//end loop
		}//end elseif
		return vResult;
	}//end searchProcess

	/**
	 * Expects [action, planCode] and returns one 13-column row per step of that plan joined with
	 * the product's name, channel and issue date; steps whose plan is not found in product are
	 * left out.
	 */
	public Vector previewProcess(Vector vParam) throws Exception{
		System.out.println("====>>preview process");
		Vector<String[]> vResult = new Vector<String[]>();
		String code = (String)vParam.get(1);
		Mrecord product = CFile.opens("product@cunderwrite");
		Mrecord productcontrol = CFile.opens("productcontrol@cunderwrite");

		for(boolean flag_con = productcontrol.equalGreat(code); flag_con; flag_con = productcontrol.next()){
			if(!productcontrol.get("planCode").equals(code))break;
			if(product.equal(productcontrol.get("planCode"))){
				vResult.add(new String[]{
										productcontrol.get("type")
										, productcontrol.get("process")
										, productcontrol.get("sequence")
										, productcontrol.get("planCode")
										, product.get("planName")
										, product.get("channelCode")
										, product.get("issueDate")
										, productcontrol.get("dueExpect")
										, productcontrol.get("dueActual")
										, productcontrol.get("dueNewExpect")
										, productcontrol.get("owner")
										, productcontrol.get("status")
										, productcontrol.get("remark")
										});
			}//endif
		}//end loop
		return vResult;
	}//end previewProcess

	/**
	 * Expects [action, empID] and returns, per plan, at most one row {running number, planCode,
	 * planName, channelCode, issueDate, type} for the first pending step owned by the employee's
	 * section.
	 */
	public Vector showData(Vector vParam) throws Exception{
		System.out.println("====>>show data");
		Vector<String[]> vResult = new Vector<String[]>();
		String empID = (String)vParam.get(1);
		System.out.println("empID : "+empID);
		Mrecord product = CFile.opens("product@cunderwrite");
		Mrecord productcontrol = CFile.opens("productcontrol@cunderwrite");
		Mrecord securable = CFile.opens("securable@cunderwrite");
		securable.start(1);
		String sectionCode = "";
		String seq = "0";
		String today = "0";

		for(boolean flag = product.first(); flag; flag = product.next()){// loop plan
			String planCode = product.get("planCode");
			String dueDate = "00000000";
			String seqCur = "0";
			String key = "";
			System.out.println("------------ plan : "+planCode+"------------");
			if(securable.equal(empID)){
				sectionCode = securable.get("sectionCode");
			}//endif
			// Reads the plan's steps backwards from the last record at or below planCode+"999", so
			// within each type and process the highest sequence is read first.
			for(boolean flag_con = productcontrol.equalLess(planCode+"999"); flag_con; flag_con = productcontrol.previous()){			
				if(!productcontrol.get("planCode").equals(planCode))break;
				System.out.println("plan : "+productcontrol.get("planCode")+", owner : "+productcontrol.get("owner"));
				if(productcontrol.get("owner").equals(sectionCode)){
					System.out.println("type : "+productcontrol.get("type")+", process : "+productcontrol.get("process"));
					// key holds the type+process group already tested, so only the first owned
					// record read in each group is checked and the group's other records are
					// skipped. Example: owned steps type 1, process 2, sequences 1 to 3 test only
					// sequence 3.
					if(!key.equals(productcontrol.get("planCode")+productcontrol.get("type")+productcontrol.get("process"))){
						System.out.println("plan : "+productcontrol.get("planCode")+", due : "+productcontrol.get("dueActual"));
						// The first group whose tested record still has dueActual "00000000" gives
						// the plan's single row, and the break skips the plan's remaining groups.
						if(productcontrol.get("dueActual").equals("00000000")){
							seq = M.addnum(seq,"1");
							vResult.add(new String[]{ seq
									, product.get("planCode")
									, product.get("planName")
									, product.get("channelCode")
									, product.get("issueDate")
									, productcontrol.get("type")
									});
							System.out.println("********inesert code : "+productcontrol.get("planCode")+", type : "+productcontrol.get("type"));
							break;//found a step with no actual due date yet
						}//endif
						key = productcontrol.get("planCode")+productcontrol.get("type")+productcontrol.get("process");
					}//endif
				}//endif
			}//end loop
		}//end loop plan
		return vResult;
	}//end showData

	/**
	 * Expects [action, empID]; returns a one-element Vector with the section code, or an empty
	 * Vector if the employee is not in securable.
	 */
	public Vector searchOwner(Vector vParam) throws Exception{
		System.out.println("====>>search Owner");
		Vector<String> vResult = new Vector<String>();
		String empID = (String)vParam.get(1);
		Mrecord securable = CFile.opens("securable@cunderwrite");
		securable.start(1);
		if(securable.equal(empID))vResult.add(securable.get("sectionCode"));
		return vResult;
	}//end searchOwner

	/**
	 * Element 0 of vData is the action code and is skipped; each later element is a String[] of at
	 * least 14 values: planCode, type, process, sequence, startExpect, startActual,
	 * startNewExpect, dueExpect, dueActual, dueNewExpect, owner, status, remark, employeeID.
	 * Returns one "Y" per row written; a failed write throws and later rows are not processed.
	 */
	public Vector saveProcess(Vector vData)throws Exception{
		System.out.println("====>>saveProcess");
		Vector vResult = new Vector();
		Mrecord productcontrol = CFile.opens("productcontrol@cunderwrite");
		int i=1;
		int cut=0;
		boolean flag = false;
		System.out.println("v size : "+vData.size());
		for(i=1;i<vData.size();i++){
			String[] str = (String[])vData.get(i);
			System.out.println(
							  "planCode : "+str[0]
							+", type : "+str[1]
							+", process : "+str[2]
							+", seq : "+str[3]
							+", owner : "+str[10]
							);
			cut = 0;
			String space = "";
			// cut is how far the trimmed plan code falls short of four characters, e.g. 1 for
			// "TS1"; unless the code already has length 4, M.clears(' ', cut) is appended before
			// it joins type, process and sequence in the lookup key.
			cut = 4-str[0].trim().length();
			space = M.clears(' ',cut);
			if(str[0].length()!=4)str[0] = str[0]+space;
			// A match updates only the non-key fields; otherwise the else branch also sets the
			// four key fields and inserts.
			if(productcontrol.equal(str[0]+str[1]+str[2]+str[3])){
				System.out.println("no re");
				productcontrol.set("startExpect", str[4]);
				productcontrol.set("startActual", str[5]);
				productcontrol.set("startNewExpect", str[6]);
				productcontrol.set("dueExpect", str[7]);
				productcontrol.set("dueActual", str[8]);
				productcontrol.set("dueNewExpect", str[9]);
				productcontrol.set("owner", str[10]);
				productcontrol.set("status", str[11]);
				productcontrol.set("remark", str[12]);
				productcontrol.set("employeeID", str[13]);
				flag = productcontrol.update();
				System.out.println("update planCode : "+str[0]+", type : "+str[1]+", process : "+str[2]+", seq : "+str[3]);
				if(!flag)throw new Exception(M.stou("\u00cd\u00d1\u00be\u00e0\u00b4\u00b5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
				vResult.add("Y");
			}//endif
			else{
				productcontrol.set("planCode", str[0]);
				productcontrol.set("type", str[1]);
				productcontrol.set("process", str[2]);
				productcontrol.set("sequence", str[3]);
				productcontrol.set("startExpect", str[4]);
				productcontrol.set("startActual", str[5]);
				productcontrol.set("startNewExpect", str[6]);
				productcontrol.set("dueExpect", str[7]);
				productcontrol.set("dueActual", str[8]);
				productcontrol.set("dueNewExpect", str[9]);
				productcontrol.set("owner", str[10]);
				productcontrol.set("status", str[11]);
				productcontrol.set("remark", str[12]);
				productcontrol.set("employeeID", str[13]);
				flag = productcontrol.insert();
				System.out.println("save new planCode : "+str[0]+", type : "+str[1]+", process : "+str[2]+", seq : "+str[3]);
				if(!flag)throw new Exception(M.stou("\u00e0\u00be\u00d4\u00e8\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
				vResult.add("Y");
			}//endelse
			System.out.println("====end====");
		}//end loop
		return vResult;
	}//end saveProcess
}
