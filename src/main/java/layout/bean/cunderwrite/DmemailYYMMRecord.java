/*
 * Holds static helpers that forward to BeanRecord under the layout name "dmemailYYMM@cunderwrite"
 * and cast the reverse result to DmemailYYMMBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmemailYYMMBean and a Record of dmemailYYMM@cunderwrite.
public class DmemailYYMMRecord {
	public static Record getRecord(DmemailYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmemailYYMM@cunderwrite");
	}

	public static DmemailYYMMBean getDmemailYYMMBean(Record record) {
		return (DmemailYYMMBean) BeanRecord.toBean(record, DmemailYYMMBean.class);
	}
}
