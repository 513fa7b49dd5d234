package rte.bl.underwrite.postunderwrite;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;
import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.book.RefuseNumber;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

public class InsertVoidableJob2 implements Task {

	public Result execute(Object inpara) {

		Result rslt = null;

		try {
			if (!CheckParam.checkObjectArray(inpara, 7)) {
				return new Result("Invalid Parameter", -1);
			}

			Object data[] = (Object[])inpara;

			boolean chk[] = (boolean[])data[0];
			byte ctitle[] = (byte[])data[1];
			byte cname[] = (byte[])data[2];

			String inp[] = (String[])data[3];
			String txt[] = (String[])data[4];
			String res[] = (String[])data[5];
			String txtres[] = (String[])data[6];

			insertVoidableJob(chk[0],chk[1],chk[2],chk[3],chk[4],chk[5],ctitle,cname,
							inp[0],inp[1],inp[2],inp[3],inp[4],
							inp[5], inp[6], inp[7], inp[8],
							inp[9], inp[10], inp[11], inp[12],
							inp[13],inp[14],inp[15],inp[16],inp[17],
							inp[18],inp[19],inp[20],inp[21],inp[22],
							inp[23],inp[24],inp[25],inp[26],inp[27],
							inp[28],inp[29],inp[30],
							txt,
							res, 
							txtres
							);

			rslt = new Result("OK",0);
		} catch (Exception e) {
			rslt = new Result(e.getMessage(),-1);
		}

		return rslt;
	}

	public void insertVoidableJob(
			boolean conclusion,
			boolean voidable,
			boolean letter,
			boolean rv05,
			boolean claimCertificate,
			boolean ic,
			byte ctitle[],
			byte cname[],
			String employee,
			String policyNo,
			String regisDate,
			String jobNo,
			String commander,
			String note,
			String cause,
			String causeDetail,
			String returnRemark,
			String returnPremium,
			String fineClaim,
			String systemSun,
			String systemPremium,
			String excessPremium,
			String sum,
			String refuseNo,
			String effective,
			String planNo,
			String mode,
			String commission,
			String agentCode,
			String branch,
			String totalPremium,
			String nextTotalPremium,
			String yy,
			String bookNo,
			String room,
			String productName,
			String lastPeriod,
			String tempRpNo,
			String cause1,
			String txt[],
			String res[],
			String txtres[]
			) throws Exception{
		boolean check;

		String date = DateInfo.sysDate();
		// convert Buddhist-era year to Christian-era year
		String bookyear = M.subnum(date.substring(0,4),"543");

		if (conclusion) {

			Mrecord conclude = CFile.opens("conclude@unwpostconclude");
			if (conclude == null || conclude.lastError() != 0)
				throw new Exception("Open Fail Conclude");

			Mrecord caseno = CFile.opens("caseno@unwpostconclude");
			if (caseno == null || caseno.lastError() != 0)
				throw new Exception("Open Fail Caseno");

			Mrecord postcomment = CFile.opens("postcomment@unwpost");
			if (postcomment == null || postcomment.lastError() != 0)
				throw new Exception("Open Fail Postcomment");

			UnderwrtMsg underwrtMsg =
				new UnderwrtMsg(
						"utility.underwrite.ProcessText",
						"utility.underwrite.ProcessID");

			Record concludefile = conclude.copy();
			concludefile.putBytes(ctitle);
			check = conclude.equal(policyNo);
			if (!check) {
				conclude.set(' ');
				conclude.set("policyNo", policyNo);
			}
			conclude.set("IC",concludefile.get("IC"));
			conclude.set("cardInd",concludefile.get("cardInd"));
			conclude.set("action",concludefile.get("action"));
			conclude.set("debt",concludefile.get("debt"));
			conclude.set("other",concludefile.get("other"));
			conclude.set("cause",concludefile.get("cause"));
			conclude.set("returnStatus",concludefile.get("returnStatus"));

			if (concludefile.get("cause").charAt(0) == '3') {

				Record cfcaseno = caseno.copy();
				cfcaseno.putBytes(cname);
				if (caseno.equal(policyNo)) {
					caseno.set("caseNo",cfcaseno.get("caseNo"));
					caseno.set("caseDate",cfcaseno.get("caseDate"));
					caseno.set("plaintiff",cfcaseno.get("plaintiff"));
					if (!caseno.update())
						throw new Exception("Update Fail Filename caseno Error No. : "+caseno.lastError());
				} else {
					caseno.set("policyNo",policyNo);
					caseno.set("caseNo",cfcaseno.get("caseNo"));
					caseno.set("caseDate",cfcaseno.get("caseDate"));
					caseno.set("plaintiff",cfcaseno.get("plaintiff"));
					if (!caseno.insert())
						throw new Exception("Insert Fail Filename caseno Error No. : "+caseno.lastError());
				}
			} else {
				if (caseno.equal(policyNo)) {
					if (!caseno.delete())
						throw new Exception("Delete Fail Filename caseno Error No. : "+caseno.lastError());
				}
			}

			conclude.set("causeOther",concludefile.get("causeOther"));
			conclude.set("statusPeople",concludefile.get("statusPeople"));
			conclude.set("typePeople",concludefile.get("typePeople"));
			conclude.set("preName",concludefile.get("preName"));
			conclude.set("firstName",concludefile.get("firstName"));
			conclude.set("lastName",concludefile.get("lastName"));
			conclude.set("claimAmount",concludefile.get("claimAmount"));
			conclude.set("returnAmount",concludefile.get("returnAmount"));
			conclude.set("branchType",concludefile.get("branchType"));
			conclude.set("branch",concludefile.get("branch"));

			if (check) {
				if (!conclude.update())
					throw new Exception("Update Fail Filename conclude Error No. : "+conclude.lastError());
			} else {
				if (!conclude.insert())
					throw new Exception("Insert Fail Filename conclude Error No. : "+conclude.lastError());
			}

			String sequenceNo = "0000";
			String recordDate = date;
			check = postcomment.great(policyNo);
			if (check) {
				if (postcomment.get("policyNo").equals(policyNo)) {
					do {
						recordDate = postcomment.get("recordDate");
						sequenceNo = postcomment.get("sequenceNo");
					} while (postcomment.next()&&postcomment.get("policyNo").equals(policyNo));
				}
			}

			if (recordDate.equals(date))
				sequenceNo = M.inc(sequenceNo);
			else
				sequenceNo = "0001";

			postcomment.set(' ');
			postcomment.set("policyNo",policyNo);
			postcomment.set("recordDate",date);
			postcomment.set("sequenceNo", sequenceNo);
			postcomment.set("receiveDate",regisDate);
			postcomment.set("jobNo",jobNo);
			postcomment.set("processID",ProcessID.CORRECTION);
			postcomment.set("detail",M.stou("\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5\u00e0\u00bb\u00e7\u00b9")+underwrtMsg.getTextByID(ProcessID.VOIDABLE));
			postcomment.set("writeBy",employee);
			if (!postcomment.insert())
				throw new Exception("Insert Fail Filename postcomment Error No. : "+postcomment.lastError());

			sequenceNo = M.inc(sequenceNo);
			postcomment.set("sequenceNo",sequenceNo);
			postcomment.set("detail",M.stou("\u00ca\u00d2\u00e0\u00cb\u00b5\u00d8 ")+ cause);
			if (!postcomment.insert())
					throw new Exception("Insert Fail Filename postcomment Error No. : "+postcomment.lastError());

			if (causeDetail.trim().length() > 0) {
				sequenceNo = M.inc(sequenceNo);
				postcomment.set("sequenceNo",sequenceNo);
				postcomment.set("detail",causeDetail);
				if (!postcomment.insert())
						throw new Exception("Insert Fail Filename postcomment Error No. : "+postcomment.lastError());
			}

			sequenceNo = M.inc(sequenceNo);
			postcomment.set("sequenceNo",sequenceNo);
			if (conclude.get("returnStatus").charAt(0) == 'N') {
				postcomment.set("detail",M.stou("\u00e4\u00c1\u00e8\u00a4\u00d7\u00b9\u00e0\u00ba\u00d5\u00e9\u00c2 "));
			} else {
				postcomment.set("detail",M.stou("\u00a4\u00d7\u00b9\u00e0\u00ba\u00d5\u00e9\u00c2 "));
			}
			if (!postcomment.insert())
					throw new Exception("Insert Fail Filename postcomment Error No. : "+postcomment.lastError());

		} else {

			String bookpre = "000000"; // book number
			String letterpre = "00000"; // letter number

			Mrecord postunderwrt = CFile.opens("postunderwrt@unwpostunderwrite");
			if (postunderwrt == null || postunderwrt.lastError() != 0)
				throw new Exception("Open Fail Postunderwrt");

			Mrecord unwjobprocess = CFile.opens("unwjobprocess@unwjobprocess");
			if (unwjobprocess == null || unwjobprocess.lastError() != 0)
				throw new Exception("Open Fail Unwjobprocess");

			Mrecord consult = CFile.opens("consult@unwunderwrt");
			if (consult == null || consult.lastError() != 0)
				throw new Exception("Open Fail Consult");

			Mrecord conclude = CFile.opens("conclude@unwpostconclude");
			if (conclude == null || conclude.lastError() != 0)
				throw new Exception("Open Fail Conclude");

			Mrecord caseno = CFile.opens("caseno@unwpostconclude");
			if (caseno == null || caseno.lastError() != 0)
				throw new Exception("Open Fail Caseno");

			Mrecord postcomment = CFile.opens("postcomment@unwpost");
			if (postcomment == null || postcomment.lastError() != 0)
				throw new Exception("Open Fail Postcomment");

			Mrecord postconclude = CFile.opens("postconclude@unwpostconclude");
			if (postconclude == null || postconclude.lastError() != 0)
				throw new Exception("Open Fail Postconclude");

			Mrecord postcaseno = CFile.opens("postcaseno@unwpostconclude");
			if (postcaseno == null || postcaseno.lastError() != 0)
				throw new Exception("Open Fail Postcaseno");

			Mrecord canconsult = CFile.opens("canconsult@unwpost");
			if (canconsult == null || canconsult.lastError() != 0)
				throw new Exception("Open Fail Canconsult");

			Mrecord pch21 = CFile.opens("pch21@unwpost");
			if (pch21 == null || pch21.lastError() != 0)
				throw new Exception("Open Fail Pch21");

			Mrecord refuse = CFile.opens("refuse@unwunderwrt");
			if (refuse == null || refuse.lastError() != 0)
				throw new Exception("Open Fail Refuse");

			Mrecord ubookYYYY = CFile.opens("ubook"+date.substring(0,4)+"@unwhbo");
			if (ubookYYYY == null || ubookYYYY.lastError() != 0)
				throw new Exception("Open Fail Ubook"+date.substring(0,4));

			Mrecord bookpool = CFile.opens("bookpool@unwhbo");
			if (bookpool == null || bookpool.lastError() != 0)
				throw new Exception("Open Fail Bookpool");

			Mrecord letterpool = CFile.opens("letterpool@unwhbo");
			if (letterpool == null || letterpool.lastError() != 0)
				throw new Exception("Open Fail Letterpool");

			Mrecord reinsure = CFile.opens("reinsure@unwreinsmaster");
			if (reinsure == null || reinsure.lastError() != 0)
				throw new Exception("Open Fail Reinsure");
			reinsure.start(1);

			Mrecord aatrans = CFile.opens("aatrans"+bookyear+date.substring(4,6)+"@unwreinstrans");
			if (aatrans == null || aatrans.lastError() != 0)
				throw new Exception("Open Fail aatran"+bookyear+date.substring(4,6));

			if (voidable && !letter) {

				bookpre = BookNumber.getBookNumber();
				letterpre = BookNumber.getLetterNumber();

			}

			if (voidable && rv05)
				refuseNo = RefuseNumber.getRefuseNumberForPost();

			check = postunderwrt.equal(employee+policyNo+regisDate+jobNo);
			if (!check)
				throw new Exception("Get Fail Postunderwrt");

			//**************************Update return status

			if (voidable) {
				postunderwrt.set("postStatus",StatusID.VOIDABLE);
			} else {
				postunderwrt.set("postStatus",StatusID.PROPOSAL);
			}
			postunderwrt.set("postStatusDate",date);

			if (!postunderwrt.update())
				throw new Exception("Update Fail Filename postunderwrt Error No. : "+postunderwrt.lastError());

			//**************************Insert jobprocess
			String seqNo = "00";
			check = unwjobprocess.great(postunderwrt.get("policyNo")+" "+postunderwrt.get("receiveDate")+postunderwrt.get("jobNo"));
			if (check) {
				if (M.cmps(unwjobprocess.get("referenceNo"),postunderwrt.get("policyNo")) == 0&&
						unwjobprocess.get("receiveDate").equals(postunderwrt.get("receiveDate"))&&
						unwjobprocess.get("jobNo").equals(postunderwrt.get("jobNo"))) {
					do {
						seqNo = unwjobprocess.get("seqNo");
					} while (unwjobprocess.next()&&M.cmps(unwjobprocess.get("referenceNo"),postunderwrt.get("policyNo")) == 0
								&&unwjobprocess.get("receiveDate").equals(postunderwrt.get("receiveDate"))
								&&unwjobprocess.get("jobNo").equals(postunderwrt.get("jobNo")));
				}
			}

			unwjobprocess.set(' ');
			unwjobprocess.set("referenceNo",postunderwrt.get("policyNo"));
			unwjobprocess.set("receiveDate",postunderwrt.get("receiveDate"));
			unwjobprocess.set("jobNo",postunderwrt.get("jobNo"));
			unwjobprocess.set("seqNo",M.inc(seqNo));
			unwjobprocess.set("processNo",ProcessID.VOIDABLE);
			if (voidable) {
				unwjobprocess.set("sendDate",date);
			} else {
				unwjobprocess.set("sendDate",M.clears('0',8));
			}
			unwjobprocess.set("psReceiveDate",M.clears('0',8));
			unwjobprocess.set("returnDate",M.clears('0',8));
			if (voidable&&!letter) {
				unwjobprocess.set("remark",M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd ")+bookpre+M.stou(" \u00a8\u00b4\u00cb\u00c1\u00d2\u00c2 ")+letterpre);
			}
			if (!unwjobprocess.insert())
				   throw new Exception("Insert Fail Filename unwjobprocess Error No. : "+unwjobprocess.lastError());
			//************************** Consult
			if (!voidable) {
				consult.set('0');
				consult.set("referenceNo",postunderwrt.get("policyNo"));
				consult.set("consultDate",date);
				consult.set("processNo",ProcessID.VOIDABLE);
				consult.set("preName",postunderwrt.get("preName"));
				consult.set("firstName",postunderwrt.get("firstName"));
				consult.set("lastName",postunderwrt.get("lastName"));
				consult.set("remark",M.clears(' ',80));
				consult.set("commanderID",commander);
				consult.set("receiveDate",postunderwrt.get("receiveDate"));
				consult.set("jobNo",postunderwrt.get("jobNo"));
				consult.set("seqNo",unwjobprocess.get("seqNo"));
				if (!consult.insert())
					   throw new Exception("Insert Fail Filename consult Error No. : "+consult.lastError());
			}

			//**************************Insert conclude
			Record concludefile = conclude.copy();
			concludefile.putBytes(ctitle);
			check = conclude.equal(policyNo);
			if (!check) {
				conclude.set(' ');
				conclude.set("policyNo", policyNo);
			}
			conclude.set("concludeType",concludefile.get("concludeType"));
			conclude.set("concludeStatus",concludefile.get("concludeStatus"));
			conclude.set("IC",concludefile.get("IC"));
			conclude.set("cardInd",concludefile.get("cardInd"));
			conclude.set("action",concludefile.get("action"));
			conclude.set("debt",concludefile.get("debt"));
			conclude.set("other",concludefile.get("other"));
			conclude.set("cause",concludefile.get("cause"));
			conclude.set("returnStatus",concludefile.get("returnStatus"));

			if (concludefile.get("cause").charAt(0) == '3') {

				Record cfcaseno = caseno.copy();
				cfcaseno.putBytes(cname);
				if (caseno.equal(policyNo)) {
					caseno.set("caseNo",cfcaseno.get("caseNo"));
					caseno.set("caseDate",cfcaseno.get("caseDate"));
					caseno.set("plaintiff",cfcaseno.get("plaintiff"));
					if (!caseno.update())
						throw new Exception("Update Fail Filename caseno Error No. : "+caseno.lastError());
				} else {
					caseno.set("policyNo",policyNo);
					caseno.set("caseNo",cfcaseno.get("caseNo"));
					caseno.set("caseDate",cfcaseno.get("caseDate"));
					caseno.set("plaintiff",cfcaseno.get("plaintiff"));
					if (!caseno.insert())
						throw new Exception("Insert Fail Filename caseno Error No. : "+caseno.lastError());
				}
			} else {
				if (caseno.equal(policyNo)) {
					if (!caseno.delete())
						throw new Exception("Delete Fail Filename caseno Error No. : "+caseno.lastError());
				}
			}
			conclude.set("causeOther",concludefile.get("causeOther"));
			conclude.set("statusPeople",concludefile.get("statusPeople"));
			conclude.set("typePeople",concludefile.get("typePeople"));
			conclude.set("preName",concludefile.get("preName"));
			conclude.set("firstName",concludefile.get("firstName"));
			conclude.set("lastName",concludefile.get("lastName"));
			conclude.set("claimAmount",concludefile.get("claimAmount"));
			conclude.set("returnAmount",concludefile.get("returnAmount"));
			conclude.set("branchType",concludefile.get("branchType"));
			conclude.set("branch",concludefile.get("branch"));

			if (check) {
				if (!conclude.update())
					   throw new Exception("Update Fail Filename conclude Error No. : "+conclude.lastError());
			} else {
				if (!conclude.insert())
					   throw new Exception("Insert Fail Filename conclude Error No. : "+conclude.lastError());
			}
			//**************************Insert Post comment
			if (!voidable || !check || conclude.get("reserve").charAt(0) == '*') {
				String comreserve = "0000";
				String commdate = date;
				check = postcomment.great(policyNo);
				if (check) {
					if (postcomment.get("policyNo").equals(policyNo)) {
						do {
							commdate = postcomment.get("recordDate");
							comreserve = postcomment.get("sequenceNo");
						} while (postcomment.next()&&postcomment.get("policyNo").equals(policyNo));
					}
				}
				if (commdate.equals(date))
					comreserve = M.inc(comreserve);
				else
					comreserve = "0001";

				postcomment.set(' ');
				postcomment.set("policyNo",postunderwrt.get("policyNo"));
				postcomment.set("recordDate",date);
				postcomment.set("sequenceNo", comreserve);
				postcomment.set("receiveDate",postunderwrt.get("receiveDate"));
				postcomment.set("jobNo",postunderwrt.get("jobNo"));
				postcomment.set("processID",ProcessID.VOIDABLE);
				postcomment.set("detail",M.stou("\u00ca\u00d2\u00e0\u00cb\u00b5\u00d8 ")+cause);
				postcomment.set("writeBy",employee);
				if (!postcomment.insert())
					throw new Exception("Insert Fail Filename postcomment Error No. : "+postcomment.lastError());

				if (causeDetail.trim().length() > 0) {
					comreserve = M.inc(comreserve);
					postcomment.set("sequenceNo",comreserve);
					postcomment.set("detail",causeDetail);

					if (!postcomment.insert())
						throw new Exception("Insert Fail Filename postcomment Error No. : "+postcomment.lastError());

				}

				String amtfine = M.addnum(returnPremium,fineClaim,0);
				comreserve = M.inc(comreserve);
				postcomment.set("sequenceNo",comreserve);
				postcomment.set("detail",M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00c3\u00c7\u00c1\u00b7\u00d1\u00e9\u00a7\u00ca\u00d4\u00e9\u00b9 ")+M.edits(amtfine)+M.stou(" \u00ba\u00d2\u00b7"));
				if (!postcomment.insert())
						throw new Exception("Insert Fail Filename postcomment Error No. : "+postcomment.lastError());

				fineClaim = M.addnum(fineClaim,systemPremium,0);
				fineClaim = M.subnum(fineClaim,systemSun,0);
				fineClaim = M.subnum(fineClaim,excessPremium,0);
				String str1 = (claimCertificate?M.stou("\u00c1\u00d5 \u00a1\u00b8.\u00e0\u00b4\u00d4\u00c1"):M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5 \u00a1\u00b8. \u00e0\u00b4\u00d4\u00c1"))+" , "+
							(ic?M.stou("\u00c1\u00d5 IC"):M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5 IC"))+" , "+
							(M.ctoi(fineClaim) > 0 ? M.stou("\u00c1\u00d5 Claim ")+M.edits(fineClaim)+M.stou(" \u00ba\u00d2\u00b7"):M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5 Claim"));

				comreserve = M.inc(comreserve);
				postcomment.set("sequenceNo",comreserve);
				postcomment.set("detail",str1);
				if (!postcomment.insert())
						throw new Exception("Insert Fail Filename postcomment Error No. : "+postcomment.lastError());

				if (!M.itis(systemSun,'0')||!M.itis(systemPremium,'0')) {
					comreserve = M.inc(comreserve);
					str1 = M.stou("\u00c1\u00d5\u00e0\u00a7\u00d4\u00b9\u00a1\u00d9\u00e9 (\u00e0\u00a7\u00d4\u00b9\u00b5\u00e9\u00b9\u00a4\u00a7\u00a4\u00e9\u00d2\u00a7 ")+M.edits(systemSun)+M.stou(" \u00ba\u00d2\u00b7 \u00b4\u00cd\u00a1\u00e0\u00ba\u00d5\u00e9\u00c2\u00e0\u00a7\u00d4\u00b9\u00a1\u00d9\u00e9 ")+M.edits(systemPremium)+M.stou(" \u00ba\u00d2\u00b7)");
					postcomment.set("sequenceNo",comreserve);
					postcomment.set("detail",str1);
					if (!postcomment.insert())
							throw new Exception("Insert Fail Filename postcomment Error No. : "+postcomment.lastError());
				}
				if (!M.itis(excessPremium,'0')) {
					comreserve = M.inc(comreserve);
					str1 = M.stou("\u00c1\u00d5\u00e0\u00a7\u00d4\u00b9\u00a4\u00d7\u00b9\u00b5\u00d2\u00c1\u00e0\u00a7\u00d7\u00e8\u00cd\u00b9\u00e4\u00a2 \u00a1\u00b8. ")+M.edits(excessPremium)+M.stou(" \u00ba\u00d2\u00b7");
					postcomment.set("sequenceNo",comreserve);
					postcomment.set("detail",str1);
					if (!postcomment.insert())
							throw new Exception("Insert Fail Filename postcomment Error No. : "+postcomment.lastError());
				}
				comreserve = M.inc(comreserve);
				postcomment.set("sequenceNo",comreserve);
				if (conclude.get("returnStatus").charAt(0) == 'N') {
					postcomment.set("detail",M.stou("\u00e4\u00c1\u00e8\u00a4\u00d7\u00b9\u00e0\u00ba\u00d5\u00e9\u00c2 "));
				} else {
					if (M.ctoi(returnPremium) <= 0) {
						postcomment.set("detail",M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a8\u00e8\u00d2\u00c2\u00a4\u00d7\u00b9 \u00ca\u00b6\u00d2\u00b9\u00b7\u00d5\u00e8\u00be\u00d4\u00c1\u00be\u00ec \u00bb\u00aa.21 ")+returnRemark);
					} else {
						postcomment.set("detail",M.stou("\u00a8\u00e8\u00d2\u00c2\u00a4\u00d7\u00b9 ")+M.edits(returnPremium)+M.stou(" \u00ba\u00d2\u00b7 \u00ca\u00b6\u00d2\u00b9\u00b7\u00d5\u00e8\u00a8\u00e8\u00d2\u00c2\u00a4\u00d7\u00b9 ")+returnRemark);
					}
				}
				if (!postcomment.insert())
						throw new Exception("Insert Fail Filename postcomment Error No. : "+postcomment.lastError());

				if (!voidable) {
					postcomment.set("sequenceNo",M.inc(comreserve));
					postcomment.set("detail",M.stou("\u00e0\u00ca\u00b9\u00cd\u00bc\u00d9\u00e9\u00ba\u00d1\u00a7\u00a4\u00d1\u00ba\u00ba\u00d1\u00ad\u00aa\u00d2 (")+note+")");

					if (!postcomment.insert())
						throw new Exception("Insert Fail Filename postcomment Error No. : "+postcomment.lastError());
				}
			}

			//**************************Insert post conclude
			if (voidable) {

				postconclude.set(' ');
				postconclude.set("concludeDate",date);
				postconclude.set("letterNo",letterpre);
				postconclude.set("bookNo",bookpre);
				postconclude.set("receiveDate",unwjobprocess.get("receiveDate"));
				postconclude.set("jobNo",unwjobprocess.get("jobNo"));
				postconclude.set("seqNo",unwjobprocess.get("seqNo"));
				postconclude.set("typeOfPolicy",postunderwrt.get("typeOfPolicy"));
				postconclude.set("sum",M.setlen(sum,10));

				String[] field = conclude.layout().fieldName();
				for(int i=0;i<field.length; i++)
					postconclude.set(field[i],conclude.get(field[i]));

				postconclude.set("refuseID",refuseNo);
				postconclude.set("remark",txt[0]);

				if (!postconclude.insert())
					throw new Exception("Insert Fail Filename postconclude Error No. : "+postconclude.lastError());

				if (!conclude.delete())
					throw new Exception("Delete Fail Filename conclude Error No. : "+conclude.lastError());

				if (postconclude.get("cause").charAt(0) == '3') {

					postcaseno.set(' ');
					postcaseno.set("concludeDate",postconclude.get("concludeDate"));
					postcaseno.set("concludeType",postconclude.get("concludeType"));

					String[] field1 = caseno.layout().fieldName();
					for(int i=0;i<field1.length; i++)
						postcaseno.set(field1[i],caseno.get(field1[i]));

					if (!postcaseno.insert())
						throw new Exception("Insert Fail Filename postcaseno Error No. : "+postcaseno.lastError());

					if (!caseno.delete())
						throw new Exception("Delete Fail Filename caseno Error No. : "+caseno.lastError());

				}

				if (postconclude.get("action").charAt(0) == 'Y') {

					if (canconsult.equal(postconclude.get("policyNo")+ProcessID.SALES_ADVICE)) {
						canconsult.set("recordDate",date);
						if (!canconsult.update())
							throw new Exception("Update Fail Filename canconsult Error No. : "+canconsult.lastError());
					} else {
						canconsult.set(' ');
						canconsult.set("policyNo",postconclude.get("policyNo"));
						canconsult.set("processNo",ProcessID.SALES_ADVICE);
						canconsult.set("recordDate",date);

						if (!canconsult.insert())
							throw new Exception("Insert Fail Filename canconsult Error No. : "+canconsult.lastError());
					}
				}

				if (postconclude.get("debt").charAt(0) == 'Y') {

					if (canconsult.equal(postconclude.get("policyNo")+ProcessID.BENEFIT_ADVICE)) {
						canconsult.set("recordDate",date);
						if (!canconsult.update())
							throw new Exception("Update Fail Filename canconsult Error No. : "+canconsult.lastError());
					} else {
						canconsult.set(' ');
						canconsult.set("policyNo",postconclude.get("policyNo"));
						canconsult.set("processNo",ProcessID.BENEFIT_ADVICE);
						canconsult.set("recordDate",date);

						if (!canconsult.insert())
							throw new Exception("Insert Fail Filename canconsult Error No. : "+canconsult.lastError());
					}
				}

				if (rv05) {

					String masterFile ;

					Mrecord struct = CFile.opens("struct@sales");
					String personID = "" ;
					String employeeID = "" ;
					if (struct.equal(agentCode))
						personID = struct.get("personID");

					refuse.set(' ');
					refuse.set("flag","2");
					refuse.set("refuseId",refuseNo);

					if (postunderwrt.get("typeOfPolicy").charAt(0) == 'I') {
						refuse.set("policyType","1");
						masterFile = "indmast@mstpolicy";
					} else if (postunderwrt.get("typeOfPolicy").charAt(0) == 'O') {
						masterFile = "ordmast@mstpolicy";
						refuse.set("policyType","2");
					} else {
						refuse.set("policyType","4");
						masterFile = "universallife@universal";
					}

					refuse.set("preName",postunderwrt.get("preName"));
					refuse.set("firstName",postunderwrt.get("firstName"));
					refuse.set("lastName",postunderwrt.get("lastName"));
					refuse.set("referenceNo",postunderwrt.get("policyNo"));
					refuse.set("effectiveDate",effective);
					refuse.set("planCode",planNo);
					refuse.set("totalPremium",M.setlen(totalPremium,9));
					refuse.set("spPremium",M.setlen(res[2],5));
					refuse.set("nextYearPrem",M.setlen(nextTotalPremium,9));
					refuse.set("mode",mode);

					refuse.set("status","D");
					refuse.set("tempRpNo",res[6]);
					refuse.set("unitCode",personID);
					refuse.set("unitName",res[4].trim());
					refuse.set("divisionName",res[5].trim());
					refuse.set("branchCode",branch);
					refuse.set("yyyy",letter?yy:date.substring(0,4));
					refuse.set("bookNo",letter?bookNo:bookpre);
					refuse.set("sysDate",date);
					refuse.set("cancelDate",date);
					refuse.set("payDate",res[7]);
					refuse.set("submitNo",res[8]);
					refuse.set("paymentType","2");
					refuse.set("commission",commission+M.clears('0',4));
					refuse.set("vipPremium",M.setlen(res[3],6));
					refuse.set("icCard",txt[2]);

					if (!refuse.insert())
						   throw new Exception("Insert Fail Filename refuse Error No. : "+refuse.lastError());

					Mrecord m = CFile.opens(masterFile);
					m.equal(postunderwrt.get("policyNo"));

					String nameRte = "rte.search.master.log.ProcessMasterAndLog";

					Vector fieldVt = new Vector();
					String inData1[] = {"policyStatus1","X"};
					fieldVt.add(inData1);
					String inData2[] = {"policyStatus2","1"};
					fieldVt.add(inData2);
					String inData3[] = {"policyStatusDate1",date};
					fieldVt.add(inData3);
					String oldPolicyStatus1[] = {"oldPolicyStatus1",m.get("policyStatus1")};
					fieldVt.add(oldPolicyStatus1);

					Object inPara = new Object[]{masterFile,
							new String[]{postunderwrt.get("typeOfPolicy"),postunderwrt.get("policyNo"),postunderwrt.get("policyNo"),"C"},
							"U",fieldVt,employee,"A"};

					Result rslt = (Result)PublicRte.getResult("searchmaster",nameRte,inPara);
					if (rslt.status() != 0)
						throw new Exception("Call search.ProcessMasterAndLog error = " + (String)rslt.value());

					nameRte = "rte.search.service.alterate.ProcessHistChange";
					rslt = (Result)PublicRte.getResult("searchservice",nameRte,new String[]{postunderwrt.get("typeOfPolicy"),postunderwrt.get("policyNo"),date,"M",
																"P","N","U",date});

			        if (rslt.status() != 0)
			            throw new Exception("Call service.ProcessHisChange  error = " + (String)rslt.value());

					Vector vt = new Vector();
					vt.add(postunderwrt.get("policyNo"));

					if (postunderwrt.get("typeOfPolicy").charAt(0) != 'U') {
						nameRte = "rte.bl.branch.receipt.RteCancelReservedReceipt";
						rslt = (Result)PublicRte.getResult("blbranch", nameRte, new Object[]{postunderwrt.get("typeOfPolicy"),
							vt,"36",employee});
					} else {
						nameRte = "rte.bl.universal.receipt.RteCancelReservedReceipt";
						rslt = (Result)PublicRte.getResult("bluniversal", nameRte, new Object[]{postunderwrt.get("typeOfPolicy"),
							vt,"36",employee});
					}
					if (rslt.status() != 0)
						throw new Exception(" Error to Cancel Reserved Receipt --> "+(String)rslt.value());
				}

				if (!letter) {
					bookpool.set(' ');
					bookpool.set("yyyy", date.substring(0,4));
					bookpool.set("bookNo",bookpre);
					bookpool.set("sendDocDate",date);
					bookpool.set("receiveDocDate",M.clears('0',8));
					bookpool.set("employeeID",employee);
					bookpool.set("printStatus","N");
					if (!bookpool.insert())
						   throw new Exception("Insert Fail Filename bookpool Error No. : "+bookpool.lastError());

					ubookYYYY.set(' ');
					ubookYYYY.set("bookNo",bookpre);
					ubookYYYY.set("bookType","20");
					ubookYYYY.set("letterNo",letterpre);
					ubookYYYY.set("section",room);
					ubookYYYY.set("referenceNo",postunderwrt.get("policyNo"));
					ubookYYYY.set("preName",postunderwrt.get("preName"));
					ubookYYYY.set("firstName",postunderwrt.get("firstName"));
					ubookYYYY.set("lastName",postunderwrt.get("lastName"));
					ubookYYYY.set("sendDate",date);
					ubookYYYY.set("employeeID",employee);
					ubookYYYY.set("insuredType",postconclude.get("statusPeople").charAt(0)=='2'?"M":"N");
					ubookYYYY.set("yymm",postconclude.get("branch"));
					ubookYYYY.set("receiveDate",unwjobprocess.get("receiveDate"));
					ubookYYYY.set("jobNo",unwjobprocess.get("jobNo"));
					ubookYYYY.set("seqNo",unwjobprocess.get("seqNo"));
					if (postconclude.get("debt").charAt(0) == 'Y') {
						ubookYYYY.set("status","P");
					} else {
						ubookYYYY.set("status","W");
					}
					ubookYYYY.set("branch",branch);
					ubookYYYY.set("portBranch",postconclude.get("branch"));
					if (!ubookYYYY.insert())
						   throw new Exception("Insert Fail Filename ubookYYYY Error No. : "+ubookYYYY.lastError());

					letterpool.set(' ');
					letterpool.set("yyyy", date.substring(0,4));
					letterpool.set("letterNo",letterpre);
					letterpool.set("referenceNo",postunderwrt.get("policyNo"));
					letterpool.set("address1",txtres[0]);
					letterpool.set("address2",txtres[1]);
					letterpool.set("sendToInsuredDate",date);
					letterpool.set("receiveDateFromInsured",M.clears('0',8));
					letterpool.set("status","1");
					letterpool.set("printStatus","N");
					letterpool.set("letterType","03");
					letterpool.set("forAr",txt[2]);
					if (!letterpool.insert())
						   throw new Exception("Insert Fail Filename letterpool Error No. : "+letterpool.lastError());

					if (postconclude.get("returnStatus").charAt(0) == 'Y') {
						pch21.set(' ');
						pch21.set("policyNo",postunderwrt.get("policyNo"));
						pch21.set("bookNo",bookpre);
						pch21.set("branch",branch);
						pch21.set("refuseID",refuseNo);
						pch21.set("sendDate",date);
						pch21.set("insuredName",postunderwrt.get("preName")+postunderwrt.get("firstName")+" "+postunderwrt.get("lastName"));
						pch21.set("planName",productName);
						if (postunderwrt.get("typeOfPolicy").charAt(0) == 'I') {
							pch21.set("firstPeriod",effective.substring(4,6)+"/"+effective.substring(0,4));
							pch21.set("lastPeriod",lastPeriod.substring(4)+"/"+lastPeriod.substring(0,4));
						} else {
							pch21.set("firstPeriod","01/01");
							pch21.set("lastPeriod",lastPeriod.substring(0,2)+"/"+lastPeriod.substring(2));
						}
						pch21.set("amount",M.addnum(postconclude.get("returnAmount"),postconclude.get("claimAmount"),2));
						pch21.set("tempRpNo",tempRpNo);
						pch21.set("cause",cause1);
						pch21.set("remark",txt[1]);
						pch21.set("numOfPrint","00");

						if (PlanType.isIslamPlan(planNo)) {
							pch21.set("reserve","Y");
						}

						if (!pch21.insert())
						   throw new Exception("Insert Fail Filename pch21 Error No. : "+pch21.lastError());

					}
				}
				String sp = "5UX";
				check = reinsure.equal(policyNo);

				if (check) {
					seqNo = "0";
					check = aatrans.great(policyNo+sp);
					if (check) {
						if (aatrans.get("policyNo").equals(policyNo)&&aatrans.get("cardCode").equals(sp)) {
							do {
								seqNo = aatrans.get("sequence");
							} while (aatrans.next() && aatrans.get("policyNo").equals(policyNo)&&aatrans.get("cardCode").equals(sp));
						}
					}

					seqNo = M.inc(seqNo);
					// effective date with the year converted to Christian era
					String dummy = M.subnum(effective.substring(0,4),"543")+effective.substring(4);
					aatrans.set(' ');
					aatrans.set("policyNo",policyNo);
					aatrans.set("cardCode",sp);
					aatrans.set("sequence",seqNo);
					aatrans.set("transDate",bookyear+date.substring(4));
					aatrans.set("dummy",dummy);
					aatrans.set("status","1");
					if (!aatrans.insert())
						   throw new Exception("Insert Fail Filename aatrans Error No. : "+aatrans.lastError());
				}

			}
		}
	}
}
