/*
 * Reads scstruct rows of the salesco schema by parent ID, sales position, sales ID, bank flag or
 * with no filter, each through SelectorOneTable with a single Where. The three-argument
 * selectBySalesPosition instead left-joins scstruct to scbranchwds through SelectorSalesStruct. It
 * filters salesPosition with two ConditionIndexOf conditions and attaches the scbranchwds row for
 * each sales ID.
 */
package rte.bl.underwrite.datarequest.external;

import java.util.ArrayList;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.ConditionIndexOf;
import rte.bl.dataaccess.search.DTable;
import rte.bl.dataaccess.search.Joint;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;
import rte.bl.dataaccess.selector.SelectorSalesStruct;

import utility.cfile.XTempList;

public class SelectScstructSalesco {
	private	final String	TABLE		=	"scstruct";
	private	final String	SCHEMA	=	"salesco";

	public XTempList selectByParentID(String bankFlag,String parentID) throws Exception{
		ByKey k = new ByKey();
		k.addKey("bankFlag",bankFlag);
		k.addKey("parentID",parentID);
		k.setKeyNumber(1);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
	}
	/**
	 * Key number 2 covers bankFlag, salesPosition and salesID; selectBySalesPosition below uses
	 * the same key number with only the first two fields.
	 */
	public XTempList selectBySalesID(String bankFlag,String salesPosition,String salesID) throws Exception{
		ByKey k = new ByKey();
		k.addKey("bankFlag",bankFlag);
		k.addKey("salesPosition",salesPosition) ;
		k.addKey("salesID",salesID);
		k.setKeyNumber(2);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
	}
	public XTempList selectBySalesPosition(String bankFlag,String salesPosition) throws Exception{
		ByKey k = new ByKey();
		k.addKey("bankFlag",bankFlag);
		k.addKey("salesPosition",salesPosition) ;
		k.setKeyNumber(2);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
	}
	public XTempList selectByBankFlag(String bankFlag) throws Exception{
		return new SelectorOneTable(TABLE,SCHEMA,new Where(new ByKey("bankFlag",bankFlag))).select();
	}
	/**
	 * Both position values become ConditionIndexOf conditions on the scstruct side, while the
	 * Where narrows rows by bankFlag only.
	 */
	public XTempList selectBySalesPosition(String bankFlag,String salesPosition_RBE,String salesPosition_BE) throws Exception{
		Condition[] con = {	 new ConditionIndexOf(new ByKey("salesPosition",salesPosition_RBE))
				  				,new ConditionIndexOf(new ByKey("salesPosition",salesPosition_BE))};
		ArrayList<DTable> fromTable = new ArrayList<DTable>();
		DTable t1 = new DTable("scstruct","salesco",new String[]{"salesID","salesPosition","bankFlag"},con);
		DTable t2 = new DTable("scbranchwds","salesco",new String[]{"bankFlag","salesID"});
		fromTable.add(t1);
		fromTable.add(t2);
		ByKey wk = new ByKey();
		wk.addKey("bankFlag",bankFlag);
		Where wh = new Where(wk);
		ArrayList<Joint> join = new ArrayList<Joint>();
		ByKey jk1 = new ByKey();
		jk1.addKey("bankFlag","");
		jk1.addKey("salesID","");
		ByKey jk2 = new ByKey();
		// The right side of the join uses key number 1 with bankFlag and salesID, the same key
		// that SelectScbranchwdsSalesco.selectBySalesID sets, while the left side keeps the
		// default key.
		jk2.setKeyNumber(1);
		jk2.addKey("bankFlag","");
		jk2.addKey("salesID","");
		join.add(new Joint(jk1,jk2));
		XTempList out = SelectorSalesStruct.leftJoint(fromTable,wh,join);
		return out;
	}
	public XTempList selectAll() throws Exception{
		ByKey k = new ByKey();
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
	}
}
