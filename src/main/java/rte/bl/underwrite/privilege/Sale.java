/*
 * Maintains privilege sale records in the privilege_sales file, moving each sale through the
 * status codes N, A, Q and C. Every method works through the one shared cursor `sale`: it
 * positions with equal or great, reads or edits the current record, then calls update, insert or
 * delete. Each call therefore leaves the cursor on whatever record it last touched. Methods that
 * switch `sale` to index 1, 2 or 3 reset it to index 0 before returning, so later equal(salesID)
 * lookups run on index 0. The person file supplies salesID and parentSalesID when a sale is
 * created from a personID.
 */
package rte.bl.underwrite.privilege;

import java.util.ArrayList;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.underwrite.Privilege;

public class Sale{

	/**
	 * `sale` and `person` are opened in the constructor and shared by every method, and each
	 * lookup moves their position.
	 */
	private Mrecord sale, person, million;
	private Privilege PV;

	public Sale()throws Exception{
		sale = CFile.opens("cunderwrite", "privilege_sales");
		person = CFile.opens("sales","person");
		PV = new Privilege();
	}

	/**
     Returns sale status, if sale not exists, return ' '.
     @param salesID The sale ID
     @return The sale status
     */
	public String checkStatus(String salesID){
		// A salesID that is not found gives a single space instead of null, so callers can compare
		// the result without a null check.
		if(sale.equal(salesID))
		return sale.get("status");

		return " ";
	}

	/** ค้น sale record ที่เป็น sub sale ของรายนี้ */
	public Record[] getSubSale(String salesID){
		Vector vec = new Vector();
		// Starts at great(salesID) on index 1. The loop copies records while parentSalesID still
		// equals salesID, so it depends on that index keeping all children of one parent together.
		// Index 0 is restored before returning.
		sale.start(1); // index by parentSalesID
		boolean found = sale.great(salesID);
		while(found && sale.get("parentSalesID").compareTo(salesID)==0){
			vec.add(sale.copy());
			found = sale.next();
		}
		sale.start(0);
		// Unlike getSaleForStatus, no match yields null rather than an empty array.
		if(vec.isEmpty()) return null;

		Record[] sales = new Record[vec.size()];
		for(int i=0; i<sales.length; sales[i] = (Record)vec.get(i++));
		return sales;
	}

	public Record getSaleRecord(String salesID){
		if(!sale.equal(salesID)) return null;
		return sale.copy();
	}

	public void cancelAuthorize(String code) throws Exception{
		if(!sale.equal(code))throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9"));

		// Only a sale in status Q can be withdrawn here, and it moves to C; cancel, by contrast,
		// accepts any status.
		if(sale.get("status").compareTo("Q") != 0)
		throw new Exception(M.stou("\u00c2\u00d1\u00a7\u00e4\u00c1\u00e8\u00e4\u00b4\u00e9\u00c3\u00d1\u00ba\u00ca\u00d4\u00b7\u00b8\u00d4\u00ec "));

		sale.set("status","C");
		sale.update();
	}

	public void grantAuthorize(boolean isTM, String code)throws Exception{
		if(!sale.equal(code)) throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9"));
		// Rejects a sale already in Q. A sale in A is also rejected, with a message chosen by
		// whether its parentSalesID is all '0'. Any other status, for example N or C, becomes Q.
		if(sale.get("status").compareTo("Q")==0)
		throw new Exception(M.stou("\u00c1\u00d5\u00ca\u00d4\u00b7\u00b8\u00d4\u00ec\u00cd\u00c2\u00d9\u00e8\u00e1\u00c5\u00e9\u00c7"));
		if(sale.get("status").compareTo("A")==0){
			if(M.itis(sale.get("parentSalesID"),'0'))
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9"));
			throw new Exception(M.stou("\u00e0\u00bb\u00e7\u00b9\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00bd\u00d2\u00a1\u00e0\u00a4\u00ca"));
		}

		sale.set("status", "Q");
		// isTM selects masterDate "00000000", the value noMasterDate collects; "99999999" keeps
		// the sale out of that list.
		if(isTM)sale.set("masterDate","00000000");
		else sale.set("masterDate","99999999");
		sale.update();
	}

	/**
     Checks that the sale has a status to be an authorized sale or not.
     @param salesID The sale ID
     @return true - ถ้า status ของ sale นี้ เป็น authorized else false-Noauthorized
     */
	public boolean isQualifiedSale(String salesID){
		if(!sale.equal(salesID)) return false;
		// For status A, equal moves the cursor to the parent record. If the parent is missing the
		// result is false; if it is found, the final test reads the parent's status, so an A sale
		// qualifies only when its parent is in Q.
		if(sale.get("status").compareTo("A")==0 &&
		!sale.equal(sale.get("parentSalesID"))) return false;

		return (sale.get("status").compareTo("Q")==0);
	}

	public void delAlias(String salesID, String alias)throws Exception{
		if(!sale.equal(salesID))
		throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9"));

		// The alias argument must equal the stored parentSalesID. The link is removed by writing
		// ten '0' characters, the value other methods test with M.itis(..., '0').
		if(sale.get("parentSalesID").compareTo(alias)!=0)
		throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00e4\u00b4\u00e9\u00cd\u00c2\u00d9\u00e8\u00e3\u00b9\u00a1\u00c5\u00d8\u00e8\u00c1\u00a2\u00cd\u00a7 ") + alias);

		sale.set("parentSalesID", M.clears('0',10));
		sale.update();
	}

	/**  insert รายชือตัวแทน */
	public void insertAlias(String salesID, String parentSalesID)throws Exception{
		// For an existing sale, only status A or C with an all-'0' parentSalesID takes the new
		// parent. Because the inner if has no else, every other existing sale falls through to the
		// throw below.
		if(sale.equal(salesID)){
			if(sale.get("status").compareTo("A")==0||
			sale.get("status").compareTo("C")==0)
			if(M.itis(sale.get("parentSalesID"), '0')){
				sale.set("parentSalesID", parentSalesID);
				sale.update();
				return;
			}
			throw new Exception(M.stou("\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e1\u00c5\u00e9\u00c7"));
		}

		// For a new sale, the parent must exist and must not itself have a parent, so a new alias
		// is never attached to a sale that is itself an alias. The new record is inserted with
		// status A.
		if(!sale.equal(parentSalesID))
		throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00cb\u00c5\u00d1\u00a1"));
		if(!M.itis(sale.get("parentSalesID"), '0'))
		throw new Exception(M.stou("\u00e0\u00bb\u00e7\u00b9\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00bd\u00d2\u00a1\u00e0\u00a4\u00ca"));

		sale.set("salesID", salesID);
		sale.set("parentSalesID", parentSalesID);
		sale.set("status", "A");
		sale.insert();

	}

	public String[] noMasterDate(){
		// Walks index 3 from the first record and stops at the first masterDate that is not
		// "00000000". This only lists every such record if that index sorts them first. The index
		// is reset to 0 afterwards.
		sale.start(3);
		int count=0;
		ArrayList vec = new ArrayList();
		for(boolean found = sale.first();
			found && sale.get("masterDate").compareTo("00000000")==0;
			found=sale.next()){
				vec.ensureCapacity(++count);
				vec.add(sale.get("salesID"));
			}
		sale.start(0);
		return (String[])vec.toArray(new String[0]);
	}

	public Record[] getCandidateList(){
		return getSaleForStatus("N");
	}

	public Record[] getSaleForStatus(String status){
		// Index 2 groups records by status: equal(status) lands on the first match and next()
		// walks on until the status changes. For example, three N records give three copies, and
		// none gives an empty array.
		sale.start(2); // index by status
		ArrayList al = new ArrayList();
		int count=0;
		for(boolean found=sale.equal(status);
			found && sale.get("status").compareTo(status)==0;
			found=sale.next()){
				al.ensureCapacity(++count);
				al.add(sale.copy());
			}
		sale.start(0);
		return (Record[])al.toArray(new Record[0]);
	}

	public String manualInsertSale(String personID, String status) throws Exception{

		// person is switched to index 1 to look up personID and is left on that index.
		person.start(1);
		if(!person.equal(personID))
		throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 person"));

		System.out.println("man 2");
		// An existing sale for this person is replaced only when its status is A; it is deleted
		// and then recreated below with the given status.
		if(sale.equal(person.get("salesID"))){
			if(sale.get("status").compareTo("A")!=0)
			throw new Exception(M.stou("\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00e1\u00c5\u00e9\u00c7"));
			// Reads the personSalesID field from `sale` and positions `sale` on the person's
			// parentSalesID, so the sale is read again before the delete below.
			if(!M.itis(sale.get("personSalesID"), '0') &&
			sale.equal(person.get("parentSalesID")) &&
			sale.get("status").compareTo("C")!=0)
			throw new Exception(M.stou("\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00e1\u00c5\u00e9\u00c7"));

			sale.equal(person.get("salesID"));
			sale.delete();
		}

		// The new record has no parent, blank blacklist flags, masterDate "00000000" and position
		// F, whereas importTMC inserts position T.
		sale.set("salesID", person.get("salesID"));
		sale.set("status", status);
		sale.set("parentSalesID",M.clears('0',10));
		sale.set("underwriteBL", " ");
		sale.set("claimBL", " ");
		sale.set("salesBL", " ");
		sale.set("position", "F"); // F - false
		sale.set("millionCase", "N");
		sale.set("masterDate", "00000000");
		sale.insert();

		return person.get("salesID");
	}

	public String importTMC(String personID) throws Exception{
		// Delegates with forceStatus false.
		return importTMC(false, personID);
	}

	public String importTMC(boolean forceStatus, String personID) throws Exception{

		person.start(1);
		if(!person.equal(personID))
		throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 person"));

		// An existing sale must be in N. When its position is blank, as millionCase creates it,
		// only position is filled (F when forced, T otherwise) and nothing is inserted. An N sale
		// whose position is already set goes on to the insert below with the same salesID.
		if(sale.equal(person.get("salesID"))){
			if(sale.get("status").compareTo("N") != 0)
			throw new Exception(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0 ")+PV.saleStatus(sale.get("status")));

			if(sale.get("position").compareTo(" ")==0){
				sale.set("position", forceStatus ?"F":"T");
				sale.update();
				return person.get("salesID");
			}
		}

		sale.set("salesID", person.get("salesID"));
		sale.set("status", "N");//"N":new saleID
		sale.set("parentSalesID",M.clears('0',10));
		sale.set("underwriteBL", " ");
		sale.set("claimBL", " ");
		sale.set("salesBL", " ");
		sale.set("position", "T"); // T - true
		sale.set("millionCase", "N");
		sale.set("masterDate", "00000000");

		// Forcing makes the new sale qualified at once: status Q, all three blacklist flags Y,
		// millionCase Y and masterDate "99999999", which keeps it out of noMasterDate.
		if(forceStatus){
			sale.set("status", "Q");
			sale.set("underwriteBL", "Y");
			sale.set("claimBL", "Y");
			sale.set("salesBL", "Y");
			sale.set("millionCase", "Y");
			sale.set("masterDate", "99999999");
		}

		sale.insert();
		return person.get("salesID");
	}

	public void millionCase(String salesID, String parentSalesID)throws Exception{
		// An existing sale must be in N and only gets millionCase Y. A missing sale is created in
		// N with a blank position, which updatePositionG or importTMC fill later.
		if(sale.equal(salesID)){
			if(sale.get("status").compareTo("N")!=0)
			throw new Exception(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0 ")+PV.saleStatus(sale.get("status")));

			sale.set("millionCase","Y");
			sale.update();
			return;
		}

		sale.set("salesID", salesID);
		sale.set("status", "N");
		sale.set("parentSalesID",M.clears('0',10));
		sale.set("underwriteBL", " ");
		sale.set("claimBL", " ");
		sale.set("salesBL", " ");
		sale.set("position", " ");
		sale.set("millionCase", "Y");
		sale.set("masterDate", "00000000");
		sale.insert();
	}

	public void updatePositionG(String salesID) throws Exception{
		if(!sale.equal(salesID))
		throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 privilege"));

		if(sale.get("status").compareTo("N") != 0)
		throw new Exception(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0 ")+PV.saleStatus(sale.get("status")));

		// Position can be set to Y only once, starting from blank; any other position is reported
		// through PV.position.
		if(sale.get("position").compareTo(" ") != 0)
		throw new Exception(M.stou("\u00b5\u00d3\u00e1\u00cb\u00b9\u00e8\u00a7 ")+PV.position(sale.get("position")));

		sale.set("position", "Y"); //  Y - authorize
		sale.update();
	}

	public void blacklist(String salesID, boolean[] deny)throws Exception{
		if(!sale.equal(salesID))
		throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 privilege"));

		if(sale.get("status").compareTo("N") != 0)
		throw new Exception(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0 ")+PV.saleStatus(sale.get("status")));

		// deny must hold at least three entries, read in order as the underwrite, claim and sales
		// flags; a shorter array throws ArrayIndexOutOfBoundsException.
		sale.set("underwriteBL", deny[0]? "Y":"N");
		sale.set("claimBL", deny[1]? "Y":"N");
		sale.set("salesBL", deny[2]? "Y":"N");
		sale.update();
	}

	public void forceApprove(String code) throws Exception{
		approve(true, code);
	}

	public void approve(String code) throws Exception{
		approve(false, code);
	}

	public void approve(boolean isForce, String salesID) throws Exception{
		if(!sale.equal(salesID))
		throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 privilege"));

		// Without force, the sale must be in N, have no blacklist flag set to Y, have millionCase
		// Y and have a non-blank position. For example, an N sale with underwriteBL Y fails before
		// millionCase is checked. Forced approval skips every check and works on any status.
		if(!isForce){
			if(sale.get("status").compareTo("N") != 0)
			throw new Exception(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0 ")+PV.saleStatus(sale.get("status")));

			if(sale.get("underwriteBL").compareTo("Y")==0 ||
			sale.get("claimBL").compareTo("Y")==0 ||
			sale.get("salesBL").compareTo("Y")==0)
			throw new Exception(M.stou("\u00be\u00ba\u00ba\u00d1\u00ad\u00aa\u00d5\u00b4\u00d3"));

			if(sale.get("millionCase").compareTo("Y")!=0)
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00e0\u00a4\u00ca\u00b7\u00d8\u00b9\u00c1\u00d2\u00a1\u00a1\u00c7\u00e8\u00d2\u00cb\u00c3\u00d7\u00cd\u00e0\u00b7\u00e8\u00d2\u00a1\u00d1\u00ba 1 \u00c5\u00e9\u00d2\u00b9"));

			if(sale.get("position").compareTo(" ")==0)
			throw new Exception(M.stou("\u00b5\u00d3\u00e1\u00cb\u00b9\u00e8\u00a7\u00e4\u00c1\u00e8\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
		}

		sale.set("status", "Q");
		// Approval sets masterDate to "00000000", which puts the sale among those noMasterDate
		// returns.
		sale.set("masterDate","00000000");
		sale.update();
	}

	public void cancel(String salesID) throws Exception{
		if(!sale.equal(salesID))
		throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 privilege"));
		// Sets C from any status, unlike cancelAuthorize, which requires Q.
		sale.set("status", "C");
		sale.update();
	}
}
