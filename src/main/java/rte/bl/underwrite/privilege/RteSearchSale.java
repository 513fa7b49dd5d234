/*
 * Builds a sale profile from a 10-character sales ID or, for any other length, a person ID. When
 * the sale has a parent, the lookup repeats on the parent until it reaches a sale without one. The
 * profile holds TL info, an 8-field status item, info for each sub sale, and the transaction
 * history with employee names.
 */
package rte.bl.underwrite.privilege;

import manit.M;
import manit.Record;

import rte.Mrte;

public class RteSearchSale extends Mrte{
    /**
     * These are set fresh on each result call and read by getSaleInfo.
     */
    Sale sale;
    TLSale tl;
    SaleTrans tran;
    Staff staff;

    public boolean paramOK(Object o){
	return true;
    }

    public Object result(Object param) throws Exception {
	sale = new Sale();
	tl = new TLSale();
	tran = new SaleTrans("0000000");
	staff = new Staff();
	String id = param.toString();
	Record record = null;
	if(id.length() == 10) //salesID
	    record = tl.searchBySalesID(id);
	else //personID
	    record = tl.searchByPersonID(id);

	return getSaleInfo(record);
    }

    private Object[] getSaleInfo(Record record) throws Exception {
	Record sale1 = sale.getSaleRecord(record.get("salesID"));
	if(sale1 == null) exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9\u00e2\u00a4\u00c3\u00a7\u00a1\u00d2\u00c3\u00ca\u00d4\u00b7\u00b8\u00d4\u00be\u00d4\u00e0\u00c8\u00c9"));

	// A parent ID that M.itis matches against '0' or blank marks a top-level sale. Otherwise the
	// code recurses on the parent's TL record.
	if(M.itis(sale1.get("parentSalesID"), '0') || M.itis(sale1.get("parentSalesID"), ' ')){
	    String salesID = sale1.get("salesID");

	    Object[] info = new Object[4];
	    info[0] = tl.getInfoBySalesID(salesID);
	    info[1] = getSaleItem(sale1);
	    //หาพนง. Alias
	    Record[] parentItem = sale.getSubSale(sale1.get("salesID"));
	    // When getSubSale returns null, slot 2 holds null rather than an empty array.
	    String[][] subList = (parentItem == null ? null : new String[parentItem.length][]);
	    for(int i = 0; parentItem != null && i < parentItem.length; i++)
		subList[i] = tl.getInfoBySalesID(parentItem[i].get("salesID"));
	    info[2] = subList;
	    //หาระเบียน Transaction
	    Record[] tranList = tran.getTrans(sale1.get("salesID"));
	    String[][] tranList1= new String[tranList.length][];
	    for(int i = 0; i < tranList.length; i++){
		tranList1[i] = new String[5];
		tranList1[i][0] = tranList[i].get("transDate");
		tranList1[i][1] = tranList[i].get("transTime");
		tranList1[i][2] = staff.getName(tranList[i].get("employeeID"));
		tranList1[i][3] = tranList[i].get("transTypeID");
		tranList1[i][4] = tranList[i].get("transDetail");
		// Detail text that starts with 10 digits has them replaced by tl.getDesc's description,
		// keeping the rest. For example, a code followed by ":001" becomes the description
		// followed by ":001".
		if(tranList[i].get("transDetail").length() > 10 && M.numeric(tranList[i].get("transDetail").substring(0, 10))){
		    String desc = tl.getDesc(tranList[i].get("transDetail").substring(0, 10));
		    tranList1[i][4] = desc + tranList[i].get("transDetail").substring(10);
		}
	    }
	    info[3] = tranList1;

	    return info;
	}else
	    return getSaleInfo(tl.searchBySalesID(sale1.get("parentSalesID")));
    }

    private String[] getSaleItem(Record record){
	String[] item = new String[8];
	item[0] = record.get("status");
	item[1] = record.get("parentSalesID");
	item[2] = record.get("underwriteBL");
	item[3] = record.get("claimBL");
	item[4] = record.get("salesBL");
	item[5] = record.get("position");
	item[6] = record.get("millionCase");
	item[7] = record.get("masterDate");
	return item;
    }
}
