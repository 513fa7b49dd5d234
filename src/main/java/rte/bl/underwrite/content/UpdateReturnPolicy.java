/*
 * Marks, for each requested book, when its documents were sent. The input rows are year and book
 * number pairs. Each row is looked up in the ubook table for the current year or the M.dec-derived
 * year, and then in the bookpool table. Books whose type M.cmps ranks below "33" get a send date
 * on their bookpool row, and their ubook row is rewritten with a send date. Other books get a send
 * date and print status "Y" on the bookpool row only. execute wraps the work and reports a count.
 */
package rte.bl.underwrite.content;

import java.util.Vector;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.BookpoolRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UbookYYYYRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.BookpoolDAO;
import rte.bl.dataaccess.cunderwrite.UbookYYYYDAO;

import utility.support.DateInfo;

/**
 * Holds the user and both DAOs as fields, so updateReturnPolicyStatus relies on execute having set
 * user first.
 */
public class UpdateReturnPolicy implements TaskUsr {
	DAOInterface ubookDAO;
	DAOInterface bpDAO ;
	UserInfo user;

	/**
	 * obj must be an Object[] whose first element is a Vector of String[] {year, bookNo}. The
	 * result code starts at 2, becomes 0 with the updated count on success, and becomes -1 with
	 * the exception message on any failure.
	 */
	public Result execute(UserInfo user, Object obj) {
		this.user = user;
		Result r = new Result("Update ubook : ReturnPolicy fail.", 2);
		try {
			Vector _record = (Vector)((Object[])obj)[0];
			int _noofrecord = updateReturnPolicyStatus(_record);
			System.out.println("_noofrecord : "+_noofrecord);
			r = new Result("Update print status : "+String.valueOf(_noofrecord)+" record(s).", 0);
		} catch (Exception e) {
			r =  new Result(e.getMessage() , -1);
		}
		
		return r;
	}

	public int updateReturnPolicyStatus(Vector _record) throws Exception {
		
		// The first four characters of the system date give the year used for both the table
		// choice and the key check.
		String _sysdate = DateInfo.sysDate();
		String _syear = _sysdate.substring(0,4);
		String[] _spolicy = new String[2];	
		_spolicy[0] = _syear;
		_spolicy[1] = M.dec(_syear);
		System.out.println("sysdate : "+_sysdate+"   syear0:"+_spolicy[0]+"   syear1:"+_spolicy[1]);	
		
		bpDAO = new BookpoolDAO(user);
		System.out.println("open file pass 1");
		
		System.out.println("open ubook "+_spolicy[0]);
		System.out.println("open file pass 2");

		System.out.println("open ubook "+_spolicy[1]);
		System.out.println("open file pass 3");
		
		int _count = 0;
		int _nou = _record.size();
		System.out.println("record for update : "+_nou);
		
		for (int i = 0; i < _nou; i++) {
			String[] _tmp1 = (String[])_record.elementAt(i);
			for (int j = 0; j <= 1; j++) {   //Search the ubook of this year and of last year
				
				// A new DAO is opened for each candidate year, and the ubookDAO field keeps the
				// last one for the delete and insert below.
				ubookDAO = new UbookYYYYDAO(user, _spolicy[j]);	
				
				if (M.match(4,_tmp1[0] ,0 , _spolicy[j], 0)) {
					PrimaryKey p = new PrimaryKey();
					p.addKey("bookNo", _tmp1[1]);
					UbookYYYYBean _ubook=(UbookYYYYBean)ubookDAO.equal(p);
					
					if (_ubook != null) {
						boolean _isReturn = false;
						// Decides which branch applies to both tables: rewrite the ubook row and
						// set only the send date, or set the send date plus print status "Y" and
						// leave the ubook row alone.
						if (M.cmps(_ubook.getBookType(), "33") < 0) _isReturn = true;
						
						System.out.println("found ubook "+_ubook.getBookNo()+"  type : "+_ubook.getBookType()+"   ret(bool) : "+_isReturn);
						
						//find bookpool
						PrimaryKey p1 = new PrimaryKey();
						p1.addKey("yyyy", _tmp1[0]);
						p1.addKey("bookNo", _tmp1[1]);
						
						BookpoolBean _bookpool =(BookpoolBean)bpDAO.equal(p1);
						
						if (_bookpool != null) {
							// Builds a separate bean from the stored one so update receives both
							// the old and the changed values under key p1.
							Record r = BookpoolRecord.getRecord(_bookpool);
							BookpoolBean _abookpool = BookpoolRecord.getBookpoolBean(r);
							
							if (_isReturn) {
								_abookpool.setSendDocDate(_sysdate);
								bpDAO.update(_bookpool, _abookpool, p1);
							}
							else {
								_abookpool.setSendDocDate(_sysdate);
								_abookpool.setPrintStatus("Y");
								bpDAO.update(_bookpool, _abookpool, p1);
							}
							
						}
						else {      //_bookpool = null
							// With no bookpool row for the year, a row stored under year "0000" is
							// moved to the requested year by deleting it and inserting a copy with
							// the year and fields set.
							PrimaryKey p2 = new PrimaryKey();
							p2.addKey("yyyy", "0000");
							p2.addKey("bookNo", _tmp1[1]);
							
							BookpoolBean _newbp =(BookpoolBean)bpDAO.equal(p2);
							
							if (_newbp != null) {
								Record r = BookpoolRecord.getRecord(_newbp);
								BookpoolBean _abookpool = BookpoolRecord.getBookpoolBean(r);
								
								System.out.println("delete "+_tmp1[1]);
								bpDAO.delete(p2);
								
								_abookpool.setYyyy(_tmp1[0]);
								
								if (_isReturn) {
									_abookpool.setSendDocDate(_sysdate);
								}
								else {
									_abookpool.setSendDocDate(_sysdate);
									_abookpool.setPrintStatus("Y");
								}
								
								bpDAO.insert(_abookpool);
							}
							else {   //_newbp = null
								// Leaves the year loop for this row, so the ubook row is neither
								// rewritten nor counted.
								break;
							}
							
						}
						
						//end find bookpool
						if (_isReturn) {
							
							System.out.println("delete ubook");
							
							// The row is deleted and then reinserted under the same key carrying
							// the new send date.
							Record r = UbookYYYYRecord.getRecord(_ubook);
							UbookYYYYBean _aubook = UbookYYYYRecord.getUbookYYYYBean(r);
							
							ubookDAO.delete(p);
							_aubook.setSendDate(_sysdate);
							ubookDAO.insert(_aubook);
						}
						
						// Counts only books whose ubook row was found and whose bookpool row was
						// updated or moved.
						_count++;
					}
					else {		//not found ubook	
						System.out.println("_fubook[j].equal(_spolicy[1])   NOT EQUAL");
					}
					
					
					// Ends the year loop once a year has matched, so each input row is handled
					// under at most one year.
					j = 2;    //done.
				}
			}
		}
		
		return _count;
	}
	
	
	
	
	
	/**
	 * Test harness: runs execute for one {year, bookNo} row with the default user.
	 */
	public static void main(String argv[]){
		try{
			System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
			System.out.println("--------- Test UpdateLetterStatus ---------");
			UpdateReturnPolicy  _ul = new UpdateReturnPolicy();
			UserInfo _user = UserInfo.getInstance();
			
			Vector _record = new Vector();
			String[] _tmp = {"2560","000306"};
			 
			_record.add(_tmp);
			
		  
			_ul.execute(_user, new Object[]{_record});
			System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
}
