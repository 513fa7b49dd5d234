/*
 * Holds two static helpers that forward to BeanRecord under the layout name
 * "dmdocument@cunderwrite", casting the reverse result to DmdocumentBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmdocumentBean and a Record of dmdocument@cunderwrite.
public class DmdocumentRecord {
	public static Record getRecord(DmdocumentBean bean) {
		return BeanRecord.toRecord(bean, "dmdocument@cunderwrite");
	}

	public static DmdocumentBean getDmdocumentBean(Record record) {
		return (DmdocumentBean) BeanRecord.toBean(record, DmdocumentBean.class);
	}
}
