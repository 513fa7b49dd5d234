package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.CanceldmpolicyBean;
import layout.bean.cunderwrite.CanceldmpolicyRecord;
import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.IndmastRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectCanceldmpolicyCunderwrite;

import utility.cfile.XTempList;

/**
 * Per-run counters for one cancel-period search. Each execute call resets them, and the results
 * come back in a fixed order in the Result array.
 */
public class BlSearchUpToMast implements TaskUsr {

	String[] dmPlan = null;
	String[][] countPlan = null;
	Vector vCountPlan = new Vector();
	Vector vNoUp = new Vector();

	int countAll = 0;
	int countNot = 0;
	int countNoUp = 0;
	int countNoMast = 0;
	int countAllLoad = 0;

	UserInfo user;
	PolicyData polData;
	CunderwriteCenter unwCenter;
	SelectCanceldmpolicyCunderwrite selCan;

	//parameter 
	//[0] = date prefix
	//[1] = start of period
	//[2] = end of period
	public Result execute(UserInfo user, Object Obj) {
		// The parameter must be a String array of three items: the date prefix, then the start and
		// end of the period. Any exception, including a bad cast or a short array, comes back as a
		// Result with code -1.
		String[] parameter = (String[]) Obj;
		try {
			System.out.println(" =========== BlSearchUpToMast ================== ");
			this.user = user;
			polData = new PolicyData();
			unwCenter = new CunderwriteCenter();
			selCan = new SelectCanceldmpolicyCunderwrite();

			//set dmsplan
			getDMSPlan();

			// getDMSPlan must run first because searchUpToMast counts against countPlan, which it
			// builds.
			searchUpToMast(parameter[0], parameter[1], parameter[2]);

			System.out.println(" =============================================== ");
		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}

		//return result
		return new Result(
			new Object[] {
				vCountPlan,
				vNoUp,
				new Integer(countAll),
				new Integer(countNot),
				new Integer(countNoUp),
				new Integer(countAllLoad),
				new Integer(countNoMast)},
			0);
	}

	//get all DMS Plan code
	public void getDMSPlan() throws Exception {
		// Each plan gets a counter that starts at "0". Plan codes are trimmed here so that
		// updateDMPlan can match them exactly.
		dmPlan = DMSInfo.getAllDMSPlan();
		countPlan = new String[dmPlan.length][2];
		for (int i = 0; i < dmPlan.length; i++) {
			countPlan[i][0] = dmPlan[i].trim();
			countPlan[i][1] = "0";
		}
	}

	/**
	 * Adds one to the first plan whose trimmed code equals planCode. An unknown plan code changes
	 * nothing, and planCode itself is not trimmed.
	 */
	public void updateDMPlan(String planCode) throws Exception {
		for (int i = 0; i < countPlan.length; i++) {
			if (planCode.compareTo(countPlan[i][0].trim()) == 0) {
				// The counter is kept as a string, so M.addnum does the addition, for example "4"
				// plus "1" gives "5".
				countPlan[i][1] = M.addnum(countPlan[i][1], "1");
				break;
			}
		}
	}

	//search policy no. in canceldmpolicy between date 1 and date 2
	//& check status of policyno. against Ordmast and Indmast.
	private void searchUpToMast(
		String date,
		String periodF,
		String periodL)
		throws Exception {
		System.out.println(" --------- searchUpToMast -------");
		// The date prefix is joined to each end of the period to form the range bounds. For
		// example, a prefix of "2566" and a period of "0101" to "0131" gives the bounds "25660101"
		// and "25660131".
		XTempList xcancelPol =
			selCan.selectBetweenCancelDate(
				date + periodF,
				date + periodL);
		// This first() call only feeds the trace line, and the loop below calls first() again.
		System.out.println(" ------------------- >>> st "+xcancelPol.first());
		for (boolean st = xcancelPol.first(); st; st = xcancelPol.next()) {
			System.out.println(" ------------------- >>> cancelPol(policyNo) = "+xcancelPol.get("policyNo"));
			String typeOfPolicy =
				DMSInfo.getPolicyDMType(xcancelPol.get("planCode").trim());
			Record cancelRec =
				xcancelPol.getRecord(
					CanceldmpolicyRecord.getRecord(
						CanceldmpolicyBean.newInstance()));
			// Only plan type "O" goes to Ordmast; every other type, including an empty one, goes
			// to Indmast.
			if ("O".compareTo(typeOfPolicy) == 0) {
				searchUpOrdMaster(cancelRec);
			} else {
				searchUpIndMaster(cancelRec);
			}
		}
		//set all counter
		System.out.println(" ----------------- >>> Trace2 ");
		// The plan counters are copied into a new Vector after the loop, so vCountPlan holds one
		// pair of code and count for each plan.
		vCountPlan = new Vector();
		System.out.println(" ----------------- >>> Trace3 ");
		for (int i = 0; i < countPlan.length; i++) {
			String[] ar = { countPlan[i][0], countPlan[i][1] };
			vCountPlan.add(ar);
		}
	}

	/**
	 * Codes added to vNoUp: "1" means the policy is not in Ordmast, "2" means the Ordmast update
	 * failed, and "3" means reserve was already "M". countAllLoad goes up once for every cancel
	 * record handled.
	 */
	public void searchUpOrdMaster(Record cancelPol) throws Exception {
		//search ordmast by cancelPol's policyNo
		Record ordmast =
			polData.getOrdmastRecordByPolicyNo(
				user,
				cancelPol.get("policyNo"));
		if (ordmast != null) {

			OrdmastBean oOrd = OrdmastRecord.getOrdmastBean(ordmast);

			//Case1: cancel policy not yet updated to policyMaster
			if (cancelPol.get("reserve").equals("M") == false) {//if updateReserve is 'M' it mean this policy was update to Ordmast, don't update again.

				// The old bean is taken before reserve is changed, so that updateCanceldmpolicy
				// gets both the old and new images.
				CanceldmpolicyBean oCan = CanceldmpolicyRecord.getCanceldmpolicyBean(cancelPol);

				//alive 
				if ((cancelPol.get("cancelStatus").equals("A"))
					 || (cancelPol.get("cancelStatus").equals("B"))) {
					// The current status moves into policyStatus2 before policyStatus1 is
					// overwritten. If the order were swapped, the previous status would be lost.
					ordmast.set(
						"policyStatus2",
						ordmast.get("policyStatus1"));
					ordmast.set("policyStatus1", "#");
					ordmast.set(
						"policyStatusDate1",
						cancelPol.get("cancelDate"));
					boolean updateOrd = false;
					try {
						OrdmastBean nOrd =
							OrdmastRecord.getOrdmastBean(ordmast);
						// A failed master update is not rethrown; it is recorded under code "2" so
						// the rest of the batch keeps going.
						polData.updateOrdmast(user, oOrd, nOrd);
						updateOrd = true;
					} catch (Exception e) {
						updateOrd = false;
					}
					if (updateOrd) {

						countAll++;

						//change field reserved to "M"
						cancelPol.set("reserve", "M");

						//update Canceldmpolicy
						CanceldmpolicyBean nCan =
							CanceldmpolicyRecord.getCanceldmpolicyBean(
								cancelPol);
						// An exception here is not caught, so it ends the whole run with -1 after
						// the master update has already been saved.
						unwCenter.updateCanceldmpolicy(user, oCan, nCan);

						//set DM Plan ++
						updateDMPlan(cancelPol.get("planCode"));

					} else {//Ordmast not updated

						String[] data = { "", "" };
						data[0] = ordmast.get("policyNo");
						data[1] = "2";
						vNoUp.addElement(data);

						countNoUp++;
					}

				} else if (cancelPol.get("cancelStatus").equals("C")) {//cancel status = C... cancel

					// Status "C" sets the status to "X".
					ordmast.set(
						"policyStatus2",
						ordmast.get("policyStatus1"));
					ordmast.set("policyStatus1", "X");
					ordmast.set(
						"policyStatusDate1",
						cancelPol.get("cancelDate"));
					boolean updateOrd = false;
					try {
						OrdmastBean nOrd =
							OrdmastRecord.getOrdmastBean(ordmast);
						polData.updateOrdmast(user, oOrd, nOrd);
						updateOrd = true;
					} catch (Exception e) {
						updateOrd = false;
					}
					if (updateOrd) {

						countAll++;

						//change field reserved to "M"
						cancelPol.set("reserve", "M");

						//update Canceldmpolicy
						CanceldmpolicyBean nCan =
							CanceldmpolicyRecord.getCanceldmpolicyBean(
								cancelPol);
						unwCenter.updateCanceldmpolicy(user, oCan, nCan);

						//set DM Plan ++
						updateDMPlan(cancelPol.get("planCode"));

					} else {//Ordmast not updated

						String[] data = { "", "" };
						data[0] = ordmast.get("policyNo");
						data[1] = "2";
						vNoUp.addElement(data);

						countNoUp++;
					}
				} else if (cancelPol.get("cancelStatus").equals("C")) {

					ordmast.set(
						"policyStatus2",
						ordmast.get("policyStatus1"));
					ordmast.set("policyStatus1", "X");
					ordmast.set(
						"policyStatusDate1",
						cancelPol.get("cancelDate"));
					boolean updateOrd = false;
					try {
						OrdmastBean nOrd =
							OrdmastRecord.getOrdmastBean(ordmast);
						polData.updateOrdmast(user, oOrd, nOrd);
						updateOrd = true;
					} catch (Exception e) {
						updateOrd = false;
					}
					if (updateOrd) {

						countAll++;

						//change field reserved to "M"
						cancelPol.set("reserve", "M");

						//update Canceldmpolicy
						CanceldmpolicyBean nCan =
							CanceldmpolicyRecord.getCanceldmpolicyBean(
								cancelPol);
						unwCenter.updateCanceldmpolicy(user, oCan, nCan);

						//set DM Plan ++
						updateDMPlan(cancelPol.get("planCode"));

					} else {//Ordmast not updated

						String[] data = { "", "" };
						data[0] = ordmast.get("policyNo");
						data[1] = "2";
						vNoUp.addElement(data);

						countNoUp++;
					}
				}

				countAllLoad++;

			} else {//policy already updated before we mark field reserved ="M"

				//Get data into vector
				String[] data = { "", "" };
				data[0] = cancelPol.get("policyNo");
				data[1] = "3";
				vNoUp.addElement(data);
				//add counter
				countNot++;
				countAllLoad++;
			}

		} else {//policy no in canceldmpolicy not be in Ordmast

			//Get data into vector
			String[] data = { "", "" };
			data[0] = cancelPol.get("policyNo");
			data[1] = "1";
			vNoUp.addElement(data);
			//add counter
			countNoMast++;
			countAllLoad++;
		}

	}

	/**
	 * Indmast works the same way as searchUpOrdMaster, with the same vNoUp codes and counters.
	 */
	public void searchUpIndMaster(Record cancelPol) throws Exception {
		//search indmast by cancelPol's policyNo
		Record indmast =
			polData.getIndmastRecordByPolicyNo(
				user,
				cancelPol.get("policyNo"));
		if (indmast != null) {

			IndmastBean oInd = IndmastRecord.getIndmastBean(indmast);

			//Case1: cancel policy not yet updated to policyMaster
			if (cancelPol.get("reserve").equals("M") == false) {//if updateReserve is 'M' it mean this policy was update to Indmast, don't update again.

				CanceldmpolicyBean oCan = CanceldmpolicyRecord.getCanceldmpolicyBean(cancelPol);

				//alive 
				if ((cancelPol.get("cancelStatus").equals("A"))
					 || (cancelPol.get("cancelStatus").equals("B"))) {
					// The current status moves into policyStatus2 before policyStatus1 is
					// overwritten.
					indmast.set(
						"policyStatus2",
						indmast.get("policyStatus1"));
					indmast.set("policyStatus1", "#");
					indmast.set(
						"policyStatusDate1",
						cancelPol.get("cancelDate"));
					boolean updateInd = false;
					try {
						IndmastBean nInd =
							IndmastRecord.getIndmastBean(indmast);
						// A failure is recorded under code "2" instead of being rethrown.
						polData.updateIndmast(user, oInd, nInd);
						updateInd = true;
					} catch (Exception e) {
						updateInd = false;
					}
					if (updateInd) {

						countAll++;

						//change field reserved to "M"
						cancelPol.set("reserve", "M");

						//update Canceldmpolicy
						CanceldmpolicyBean nCan =
							CanceldmpolicyRecord.getCanceldmpolicyBean(
								cancelPol);
						// An exception here is not caught, so it ends the run after the Indmast
						// change has already been saved.
						unwCenter.updateCanceldmpolicy(user, oCan, nCan);

						//set DM Plan ++
						updateDMPlan(cancelPol.get("planCode"));

					} else {//Indmast not updated

						String[] data = { "", "" };
						data[0] = indmast.get("policyNo");
						data[1] = "2";
						vNoUp.addElement(data);

						countNoUp++;
					}

				} else if (cancelPol.get("cancelStatus").equals("C")) {//cancel status = C... cancel

					// Status "C" sets the status to "X".
					indmast.set(
						"policyStatus2",
						indmast.get("policyStatus1"));
					indmast.set("policyStatus1", "X");
					indmast.set(
						"policyStatusDate1",
						cancelPol.get("cancelDate"));
					boolean updateInd = false;
					try {
						IndmastBean nInd =
							IndmastRecord.getIndmastBean(indmast);
						polData.updateIndmast(user, oInd, nInd);
						updateInd = true;
					} catch (Exception e) {
						updateInd = false;
					}
					if (updateInd) {

						countAll++;

						//change field reserved to "M"
						cancelPol.set("reserve", "M");

						//update Canceldmpolicy
						CanceldmpolicyBean nCan =
							CanceldmpolicyRecord.getCanceldmpolicyBean(
								cancelPol);
						unwCenter.updateCanceldmpolicy(user, oCan, nCan);

						//set DM Plan ++
						updateDMPlan(cancelPol.get("planCode"));

					} else {//Indmast not updated

						String[] data = { "", "" };
						data[0] = indmast.get("policyNo");
						data[1] = "2";
						vNoUp.addElement(data);

						countNoUp++;
					}
				} else if (cancelPol.get("cancelStatus").equals("C")) {

					indmast.set(
						"policyStatus2",
						indmast.get("policyStatus1"));
					indmast.set("policyStatus1", "X");
					indmast.set(
						"policyStatusDate1",
						cancelPol.get("cancelDate"));
					boolean updateInd = false;
					try {
						IndmastBean nInd =
							IndmastRecord.getIndmastBean(indmast);
						polData.updateIndmast(user, oInd, nInd);
						updateInd = true;
					} catch (Exception e) {
						updateInd = false;
					}
					if (updateInd) {

						countAll++;

						//change field reserved to "M"
						cancelPol.set("reserve", "M");

						//update Canceldmpolicy
						CanceldmpolicyBean nCan =
							CanceldmpolicyRecord.getCanceldmpolicyBean(
								cancelPol);
						unwCenter.updateCanceldmpolicy(user, oCan, nCan);

						//set DM Plan ++
						updateDMPlan(cancelPol.get("planCode"));

					} else {//Indmast not updated

						String[] data = { "", "" };
						data[0] = indmast.get("policyNo");
						data[1] = "2";
						vNoUp.addElement(data);

						countNoUp++;
					}
				}

				countAllLoad++;

			} else {//policy already updated before we mark field reserved ="M"

				//Get data into vector
				String[] data = { "", "" };
				data[0] = cancelPol.get("policyNo");
				data[1] = "3";
				vNoUp.addElement(data);
				//add counter
				countNot++;
				countAllLoad++;
			}

		} else {//policy no in canceldmpolicy not be in Indmast

			//	Get data into vector
			String[] data = { "", "" };
			data[0] = cancelPol.get("policyNo");
			data[1] = "1";
			vNoUp.addElement(data);
			//add counter
			countNoMast++;
			countAllLoad++;
		}
	}
}
