package rte.bl.underwrite.checker;
import insure.RiderName;
import java.util.Vector;
import layout.underwrite.Ihistory;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;
import utility.support.Branch;
import utility.text.ThaiConsonant;
import utility.underwrite.ClientMoneyLaunder;
import utility.underwrite.MessageText;
import utility.underwrite.SMC;

public class CheckForBranch extends MrteUsr {
	Vector vErr = new Vector();
	Vector vHead = new Vector();
	Vector vFull = new Vector();
	ThaiConsonant TC = new ThaiConsonant();
	MessageText MT = new MessageText();
	int RD_ACC1 = 0;
	int RD_ACC2 = 1;
	int RD_ACC3 = 2;
	int RD_KJ1 = 3;
	int RD_KJ2 = 4;
	
	private boolean isNewCase(String appNo) {
		// An application counts as new when it passes M.itis with '0' or is a smart app.
		return M.itis(appNo, '0') || SMC.isSmartApp(appNo);
	}

	/**
	 * No custom message is passed, so the other groups label their entry with groupName.
	 */
	private boolean	checkValue(String newSum, String currentSum, String authSum, String groupName) {
		return checkValue(newSum, currentSum, authSum, groupName, null);
	}

	private boolean	checkValue(String newSum, String currentSum, String authSum, String groupName, String errorMessage) {
		boolean errorFlag = false;
		System.out.println("checkValue === " + newSum +":"+ currentSum+":"+authSum+":"+groupName+":"+errorMessage);
		//error flag , err message = maxium's sum
		String cmpSum = M.addnum(newSum, currentSum);
		System.out.println("totalSum - "+ cmpSum +" "+ authSum);
		// A breach needs a nonzero new sum whose total with the current sum exceeds authSum. For
		// example, authSum 1,000,000, currentSum 800,000 and newSum 300,000 give a total of
		// 1,100,000, so this is an error with room for 200,000 more.
		if(M.cmps(newSum, "0") != 0 && M.cmps(cmpSum, authSum) > 0) {
			System.out.println("CMP SUM "+ authSum + " " + currentSum+ " "+newSum);
			errorFlag = true;
			String subtractSum = M.subnum(authSum, currentSum);
			System.out.println("buySum = " + subtractSum);
			// Room left is clamped at zero when the current sum alone already reaches the limit,
			// so the message never shows a negative Max.
			if(M.cmps(subtractSum, "0") <= 0) {
				subtractSum = "0";
				// Messages are routed by group: the head-office group goes to vHead, GROUP_A and
				// GROUP_B go to vErr, and everything else goes to vFull.
				if(groupName.compareTo(MT.HO_SUM_OVER_AUTH) == 0) {
					if(errorMessage == null) {
						System.out.println("111111111111111");
						vHead.add(groupName+"(Max="+M.edits(subtractSum)+")");
					} else 
						vHead.add(errorMessage);
				} else if(groupName.compareTo("GROUP_A") ==0 || groupName.compareTo("GROUP_B") ==0) {
					// GROUP_A and GROUP_B always use errorMessage as the prefix, so a null message
					// here is printed as text.
					vErr.add(errorMessage+"(Max="+M.edits(subtractSum)+")");
				} else {
					if (errorMessage == null) {
						System.out.println("2222222222222222");
						vFull.add(groupName+"(Max="+M.edits(subtractSum)+")");
					} else vFull.add(errorMessage);
				}	
			} else {
				if(groupName.compareTo(MT.HO_SUM_OVER_AUTH) == 0) {
					System.out.println("33333333333333333");
					vHead.add(groupName+"(Max="+M.edits(subtractSum)+")");
				} else if(groupName.compareTo("GROUP_A") ==0 || groupName.compareTo("GROUP_B") ==0) {
					vErr.add(errorMessage+"(Max="+M.edits(subtractSum)+")");
				} else {
					System.out.println("444444444444444444");
					vFull.add(groupName+"(Max="+M.edits(subtractSum)+")");
				}
			}
		}
		return errorFlag;
	}

	private String changeStatus(String apBranch, String status, boolean submitTag, boolean overrideTag) {
		String newStatus = status;
		// An ADC branch is forced to "E" whenever the case is not submitted or the override is
		// set, whatever the current status.
		if (Branch.isADC(apBranch) && (!submitTag || overrideTag)) newStatus = "E";
		else if (status.compareTo("E") == 0 || status.compareTo("X") == 0 || status.compareTo("N") == 0 || status.compareTo("F") == 0) newStatus = (submitTag)? "N" : "F";
		else if (status.compareTo("D") == 0 || status.compareTo("C") == 0) newStatus = (submitTag)? "C" : "D";
		return newStatus;
	}

	private String changeSubmitType(String submitType, String code, String status) {
		String newSubmitType = code;
		// The caller's submitType is kept only for statuses "N" and "F". Any other status takes
		// code.
		if (status.compareTo("N") == 0 || status.compareTo("F") == 0) newSubmitType = submitType;
		return newSubmitType;
	}

	private boolean checkMoneyLaundering(char opcode, String apNo, String apBranchCode, String entityCode, String entityId) {
		Vector vAll = new Vector();
		// Each entry is a two-element array holding an entity code and an id.
		vAll.add(new String[] { entityCode, entityId } );
		return checkMoneyLaundering(opcode, apNo, apBranchCode, vAll);
	}

	/**
	 * This overload checks with opcode 'I'.
	 */
	private boolean checkMoneyLaundering(String apNo, String apBranchCode, Vector vAll) {
		return checkMoneyLaundering('I', apNo, apBranchCode, vAll);
	}

	private boolean checkMoneyLaundering(char opcode, String apNo, String apBranchCode, Vector vAll) {
		Vector vEntity = new Vector();
		for(int i=0; i < vAll.size(); i++) {
			String saEntity[] = (String[])vAll.get(i);
			// The application's branch code is appended as the third element of every entity
			// before the check.
			vEntity.add(new String[] { saEntity[0], saEntity[1], apBranchCode});
		}
		return ClientMoneyLaunder.isMoneyLaunderingForUNW(opcode, apNo, vEntity);
	}

	private String getRiderDesc(int ridType) {
		if(ridType == RD_ACC1) {
			return RiderName.abAcc01;
		} else if(ridType == RD_ACC2) {
			return RiderName.abAcc02;
		} else if(ridType == RD_ACC3) {
			return RiderName.abAcc03;
		} else if(ridType == RD_KJ1) {
			return RiderName.abKj1;
		} else if(ridType == RD_KJ2) {
			return RiderName.abKj2;
		} else return "";
	}

	private String getNewPurchase(int ridType, String contractNo) throws Exception {
		Record rNbrider = null;
		CbranchCenter sm = new CbranchCenter();
		// Each rider type tries its codes in order, and the first record found supplies the sum.
		if(ridType == 0) {
			rNbrider = sm.getNbriderRecordByContract(user, contractNo, (TC.BASIN+"01"));
			if(rNbrider != null ) return rNbrider.get("sum");
			rNbrider = sm.getNbriderRecordByContract(user, contractNo, M.stou("\u0e15\u0e2d1"));
			if(rNbrider != null ) return rNbrider.get("sum");
		} else if(ridType == 1) {
			rNbrider = sm.getNbriderRecordByContract(user, contractNo, (TC.BASIN+"02"));
			if(rNbrider != null ) return rNbrider.get("sum");
			rNbrider = sm.getNbriderRecordByContract(user, contractNo, M.stou("\u0e15\u0e2d2"));
			if(rNbrider != null ) return rNbrider.get("sum");
		} else if(ridType == 6) {
			Record rNbrider1 = sm.getNbriderRecordByContract(user, contractNo, (TC.BASIN+"03"));
			Record rNbrider2 = sm.getNbriderRecordByContract(user, contractNo, "A03");
			// Both codes are always read, and the first code's record wins when both exist.
			rNbrider = (rNbrider1 != null)? rNbrider1: rNbrider2;
			if(rNbrider != null ) return rNbrider.get("sum");
		} else if(ridType == 3) {
			rNbrider = sm.getNbriderRecordByContract(user, contractNo, TC.BELL+TC.DISH+"1");
			if(rNbrider != null ) return rNbrider.get("sum");
			rNbrider = sm.getNbriderRecordByContract(user, contractNo, M.stou("\u0e15\u0e061"));
			if(rNbrider != null ) return rNbrider.get("sum");
		} else if(ridType == 4) {
			rNbrider = sm.getNbriderRecordByContract(user, contractNo, TC.BELL+TC.DISH+"2");
			if(rNbrider != null ) return rNbrider.get("sum");
			rNbrider = sm.getNbriderRecordByContract(user, contractNo, M.stou("\u0e15\u0e062"));
			if(rNbrider != null ) return rNbrider.get("sum");
		}
		// An unknown type, or a case with no rider record, counts as a zero purchase.
		return "0";
	}

	private String getHistory(int ridType, Ihistory history) {
		if(ridType == 0) {
			return history.get("rdAcc1");
		} else if(ridType == 1) {
			return history.get("rdAcc2");
		} else if (ridType == 6) {
			System.out.println("rdAcc3= "+ history.get("rdAcc3"));
			return history.get("rdAcc3");
		} else if(ridType == 3) {
			return history.get("rdKj1");
		} else if(ridType == 4) {
			return history.get("rdKj2");
		} else return "0";
	}

}
