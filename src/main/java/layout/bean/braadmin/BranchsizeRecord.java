/*
 * Converts a BranchsizeBean to a Record under the layout name branchsize@braadmin and converts a
 * Record back, handing both directions to BeanRecord.
 */
package layout.bean.braadmin;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between BranchsizeBean and a Record of branchsize@braadmin.
public class BranchsizeRecord {
	public static Record getRecord(BranchsizeBean bean) {
		return BeanRecord.toRecord(bean, "branchsize@braadmin");
	}

	public static BranchsizeBean getBranchsizeBean(Record record) {
		return (BranchsizeBean) BeanRecord.toBean(record, BranchsizeBean.class);
	}
}
