/*
 * Builds the data needed to print a warning letter. It loads the warn header and its warnpolicy
 * row, refusing when the consult flag is 'C' or 'X'. It collects policy numbers according to the
 * warn type and resolves one branch per policy. When no warnbook rows exist yet, it creates a
 * ubook entry, a bookpool entry and a warnbook link for each branch; otherwise it reads the book
 * numbers already linked. The result is an Object[] of header strings, policies, branches and book
 * numbers; execute turns a null result into status 2 and an exception into -1.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.BookpoolRecord;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.WarnBean;
import layout.bean.cunderwrite.WarnbookBean;
import layout.bean.cunderwrite.WarnbookRecord;
import layout.bean.cunderwrite.WarnpolicyBean;
import layout.bean.cunderwrite.WarnpolicyRecord;
import layout.underwrite.Rportbook;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectWarnbookCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectWarnpolicyCunderwrite;

import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.UNW;

public class PrintWarn implements TaskUsr {
	UserInfo user;
	/**
	 * These helpers are created once per task instance and shared by printWarn and its loops.
	 */
	CunderwriteCenter cunderwrite = new CunderwriteCenter();
	SelectWarnpolicyCunderwrite selWpol = new SelectWarnpolicyCunderwrite();
	SelectWarnbookCunderwrite selWbk = new SelectWarnbookCunderwrite();

	/**
	 * param is an Object[] whose first element is a String[] holding warn date, warn number and,
	 * at index 2, the status written to new ubook rows.
	 */
	public Result execute(UserInfo user, Object param) {
		this.user = user;
		Result result = new Result("Insert Fail.", 2);
		try {
			Object[] _par = (Object[]) param;
			Object[] _ret = printWarn(_par);
			if (_ret != null)
				result = new Result(_ret, 0);
		} catch (Exception e) {result = new Result(e.getMessage(), -1);}
		return result;
	}

	public Object[] printWarn(Object[] _par) throws Exception {
		Object[] _ret = null;
		// _year is the first four characters of sysDate; it keys the ubook and bookpool writes,
		// but on the reprint path it is replaced by the year stored in warnbook.
		String _sysdate = DateInfo.sysDate();
		String _year = _sysdate.substring(0, 4);
		String[] _swarn = (String[]) _par[0];

		// A missing warn header leaves _ret null, which execute reports as "Insert Fail." with
		// status 2.
		WarnBean warnBean = cunderwrite.getWarnByWarnDate(user, _swarn[0], _swarn[1]);

		if (warnBean != null) {
			WarnpolicyBean wpolBean = cunderwrite.getWarnpolicyByWarnDate(user, warnBean.getWarnDate(), warnBean.getWarnNo());
			if (wpolBean == null) throw new Exception(M.stou("ไม่พบข้อมูลในแฟ้ม warnpolicy"));

			if (wpolBean.getConsult().charAt(0) == 'C')
				throw new Exception(M.stou("ยังไม่ผ่านการอนุมัติ"));
			else if (wpolBean.getConsult().charAt(0) == 'X')
				throw new Exception(M.stou("ไม่อนุมัติ"));

			Vector _vpolicy = new Vector();
			char _warntype = warnBean.getWarnType().charAt(0);
			String _booktype = "00";
			System.out.println("PrintWarn ...... fwarn warndate ="+warnBean.getWarnDate()+"  .... warnno ="+warnBean.getWarnNo());
			// Type '1' gives book type "15" with policy1+policy2 and, when policy3 is non-blank
			// and M.itis(policy3, '0') is false, policy3+policy4; type '2' gives "13" with the
			// single warnpolicy policy; type '3' gives "14" with every warnpolicy row of this
			// warn; other types keep "00" and an empty list.
			switch (_warntype) {
				case '1':
					_booktype = "15";
					_vpolicy.addElement(warnBean.getPolicy1() + warnBean.getPolicy2());
					if (warnBean.getPolicy3().trim().length() != 0 && !M.itis(warnBean.getPolicy3(), '0'))
						_vpolicy.addElement(warnBean.getPolicy3() + warnBean.getPolicy4());
					break;
				case '2':
					_booktype = "13";
					_vpolicy.addElement(wpolBean.getPolicyNo());
					break;
				case '3':
					_booktype = "14";
					XTempList xwpol = selWpol.selectByWarnNo(warnBean.getWarnDate(), warnBean.getWarnNo());
					for (boolean ok = xwpol.first(); ok; ok = xwpol.next()) {
						_vpolicy.addElement(xwpol.get("policyNo"));
						System.out.println("PrintWarn fwarnpolicy policyno = "+xwpol.get("policyNo"));
					}
					break;
				default:
			}
			System.out.println("_vpolicy.size = "+_vpolicy.size());

			Vector _vbook = new Vector();
			Vector _vbranch = new Vector();
			for (int i = 0; i < _vpolicy.size(); i++) {
				String _pol = (String) _vpolicy.elementAt(i);
				// Only the first eight characters are used for the branch lookup; _vpolicy keeps
				// the full value.
				if (_pol.length() > 8)
					_pol = _pol.substring(0, 8);
				String _branch = getBranch(_pol, warnBean.getSendTo());

				if (_warntype == '3'){
					for (int k = 0; k < _vbranch.size(); k++){
						if (M.match(3, _branch, 0, (String) _vbranch.elementAt(k), 0)){
						}
					}
				}
				// _vbranch stays parallel to _vpolicy: one entry per policy in the same order,
				// duplicates included, so one book is created per entry.
				_vbranch.addElement(_branch);
			}

			// These defaults are returned when the employee lookup finds nothing.
			String _section = "0000";
			String _phoneno = "0000";
			String _firstname = "";
			String _lastname = "";
			String _senddate = "00000000";

			EmployeeBean empBean = cunderwrite.getEmployeeByEmployeeNo(user,warnBean.getEmployeeID());
			if (empBean != null) {
				_section = empBean.getSection();
				_phoneno = empBean.getExtendedNo();
				_firstname = empBean.getFirstName();
				_lastname =  empBean.getLastName();
			}

			XTempList xwbk = selWbk.selectByWarnNo(warnBean.getWarnDate(), warnBean.getWarnNo());
			// No warnbook rows means the letter has no books yet, so one book is created for each
			// branch.
			if (!xwbk.first()) {
				for (int i = 0; i < _vbranch.size(); i++) {
					String _netstatus = (_swarn[2].charAt(0) == 'W' ? _swarn[2] : "N");
					String _branch = (String) _vbranch.elementAt(i);
					Object[] rptParams={
								"blunderwrite",
								"rte.search.underwrite.book.SearchPortBook",
								_branch 
							};
					// The previous section is saved so that a failed or erroring port-book lookup
					// keeps it. On success, whichUnderwrt "3" gives "1130" and "5" is mapped to
					// "1160". The value carries over to later branches and into the returned
					// header.
					String _sect=_section;
					try { 
						Result result=PublicRte.getResult(
														"blunderwrite",
														"rte.ForwardRequest",
														rptParams);
						if (result.status()==0){
							Rportbook rpb = new Rportbook();
							rpb.defineLayout();
							rpb.putBytes((byte[]) result.value());
							_section = "11" + (rpb.get("whichUnderwrt").equals("5") ? "6" : rpb.get("whichUnderwrt")) + "0";
						} else _section=_sect; 
					} catch(Exception e) {
						System.out.println("Error getUnderwriteSection : "+e.getMessage());
						_section=_sect;
					}

					String _bookno = BookNumber.getOutBookNumber();

					UbookYYYYBean ubkBean = UbookYYYYBean.newInstance();
					ubkBean.setBookNo(_bookno);
					ubkBean.setBookType(_booktype);
					ubkBean.setLetterNo("00000");
					ubkBean.setSection(_section);

					String _referenceno = "00000000";
					String _pname = "";
					String _fname = "";
					String _lname = "";
					// Only type '2' gets a reference number (its single policy) and a name, taken
					// from SearchMasterName when that returns exactly three elements; other types
					// keep reference "00000000" and blank names.
					if (_warntype == '2') {
						_referenceno = (String) _vpolicy.elementAt(0);
						Vector _vname = new Vector();
						Object[] _parN = {new Integer(1), wpolBean.getPolicyNo()};
						
						Result _result = PublicRte.getClientResult(
															"searchcunderwrite",
															"rte.search.underwrite.master.SearchMasterName",
															_parN);
						if (_result.status() != 0) throw new Exception("SearchMasterName error : " + (String) _result.value());
						_vname = (Vector) _result.value();

						if (_vname.size() == 3){
							_pname = (String) _vname.elementAt(0);
							_fname = (String) _vname.elementAt(1);
							_lname = (String) _vname.elementAt(2);
						}
					}
					String _receivedate ="00000000";
					String _jobno ="00";
					String _seqno ="0";
					// Receive date, job and sequence come from the first warnpolicy row whose
					// policyNo equals the reference number; if none matches, the zero defaults
					// above are written.
					XTempList xwpl = selWpol.selectByWarnNo(warnBean.getWarnDate(), warnBean.getWarnNo());
					for (boolean ok = xwpl.first(); ok; ok = xwpl.next()) {
						Record wplRec = getRecord(WarnpolicyRecord.getRecord(WarnpolicyBean.newInstance()), xwpl);
						WarnpolicyBean wplBean = WarnpolicyRecord.getWarnpolicyBean(wplRec);
						if(M.cmps(wplBean.getPolicyNo(), _referenceno) == 0){
							_receivedate = wplBean.getReceiveDate();
							_jobno = wplBean.getJobNo();
							_seqno = wplBean.getSeqNo();
							break;
						}
					}
					ubkBean.setReferenceNo(_referenceno);
					ubkBean.setPreName(_pname);
					ubkBean.setFirstName(_fname);
					ubkBean.setLastName(_lname);
					_senddate = _sysdate;
					ubkBean.setSendDate(_senddate);
					ubkBean.setEmployeeID(warnBean.getEmployeeID());
					ubkBean.setInsuredType("N");
					ubkBean.setYymm("0000");
					ubkBean.setReceiveDate(_receivedate); 
					ubkBean.setJobNo(_jobno);
					ubkBean.setSeqNo(_seqno);
					ubkBean.setStatus(_swarn[2]);
					ubkBean.setBranch(_branch);
					ubkBean.setPortBranch(_branch);

					cunderwrite.insertUbookYYYY(user,_year, ubkBean);
					
					// An existing bookpool row for the new book number is deleted and re-inserted
					// with today's send date, a zero receive date and print status "N"; if there
					// is no row, none is inserted.
					Record bkplRec = cunderwrite.getBookpoolRecordByBookNo(user,_year, _bookno);
					if (bkplRec != null) {
						BookpoolBean bkplBean = BookpoolRecord.getBookpoolBean(bkplRec);
						if (bkplRec != null) cunderwrite.deleteBookpool(user,bkplBean.getYyyy(), bkplBean.getBookNo());
						bkplBean = BookpoolBean.newInstance();
						bkplBean.setYyyy(_year);
						bkplBean.setBookNo(_bookno);
						bkplBean.setSendDocDate(_sysdate);
						bkplBean.setReceiveDocDate("00000000");
						bkplBean.setEmployeeID(warnBean.getEmployeeID());
						bkplBean.setPrintStatus("N");
						cunderwrite.insertBookpool(user, bkplBean);
					}

					// The warnbook link is what makes a later call for the same warn take the
					// reprint branch below.
					WarnbookBean wbkBean = WarnbookBean.newInstance();
					wbkBean.setWarnDate(warnBean.getWarnDate());
					wbkBean.setWarnNo(warnBean.getWarnNo());
					wbkBean.setYyyy(_year);
					wbkBean.setBookNo(_bookno);
					cunderwrite.insertWarnbook(user, wbkBean);

					_vbook.addElement(_bookno);
				}
			} else {
				// Reprint path: the existing books are read from the warnbook rows starting at the
				// first one, and no new records are written.
				Record wbkRec = getRecord(WarnbookRecord.getRecord(WarnbookBean.newInstance()), xwbk);
				WarnbookBean wbkBean = WarnbookRecord.getWarnbookBean(wbkRec);
				_year = wbkBean.getYyyy();
				// The loop stops when rows run out or a row's warn date (8 characters) or warn
				// number (5 characters) no longer matches; a book missing from ubook aborts the
				// whole call.
				for (boolean _rok = true; _rok && M.match(8, wbkBean.getWarnDate(), 0, warnBean.getWarnDate(), 0) && M.match(5, wbkBean.getWarnNo(), 0, warnBean.getWarnNo(), 0); ) {
					UbookYYYYBean ubkBean = cunderwrite.getUbookYYYYByBookNo(user,_year, wbkBean.getBookNo());
					if (ubkBean == null) throw new Exception(M.stou("ไม่พบข้อมูลในแฟ้ม ubook"));

					_senddate = ubkBean.getSendDate();
					_vbook.addElement(ubkBean.getBookNo());

					// move to the next warnbook row and read it
					_rok = xwbk.next();
					if (_rok)
						wbkBean = WarnbookRecord.getWarnbookBean(getRecord(WarnbookRecord.getRecord(WarnbookBean.newInstance()), xwbk));
				}
			}

			// On the reprint path _section stays the employee's section, and _senddate is the send
			// date of the last book read.
			String[] _sprt = {warnBean.getWarnType(), _section, warnBean.getEmployeeID(), _senddate, _phoneno, _firstname, _lastname};
			_ret = new Object[]{_sprt, _vpolicy, _vbranch, _vbook};
		}
		return _ret;
	}

	/**
	 * Reads the policy's branch field from the master record; unless sendTo starts with '2', that
	 * branch is replaced by the main branch of its region via UNW.
	 */
	String getBranch(String _policyno, String _sendto) throws Exception {
		Object[] _parR = {_policyno, "branch"};
		Result _result = PublicRte.getClientResult(
												"searchcunderwrite",
												"rte.search.underwrite.master.GetMasterField",
												_parR);
		if (_result.status() != 0) throw new Exception("GetMasterField <branch> error : " + (String) _result.value());
		String[] _smast = (String[]) _result.value();

		String _branch = _smast[0];
		if (_sendto.charAt(0) != '2')
			_branch = UNW.getMainBranch(UNW.getRegionCode(_branch));

		return _branch;
	}
	
	/**
	 * Copies each default field of the list's current row into rd by name and returns the same rd.
	 */
	Record getRecord(Record rd,XTempList out){
		ArrayList<String> field = out.getDefaultFields();
		for(String f : field){
			rd.set(f,out.get(f));
		}
		return rd;
	}
}
