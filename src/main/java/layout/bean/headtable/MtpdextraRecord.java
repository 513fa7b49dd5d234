/*
 * Turns a MtpdextraBean into a Record for the mtpdextra@headtable layout, and a Record back into a
 * bean, both through BeanRecord.
 */
package layout.bean.headtable;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between MtpdextraBean and a Record of mtpdextra@headtable.
public class MtpdextraRecord {
	public static Record getRecord(MtpdextraBean bean) {
		return BeanRecord.toRecord(bean, "mtpdextra@headtable");
	}

	public static MtpdextraBean getMtpdextraBean(Record record) {
		return (MtpdextraBean) BeanRecord.toBean(record, MtpdextraBean.class);
	}
}
