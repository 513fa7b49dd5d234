/*
 * Delegates both directions to BeanRecord: getRecord uses the layout name
 * "endorsedother@cunderwrite", and getEndorsedotherBean casts the returned object to
 * EndorsedotherBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between EndorsedotherBean and a Record of endorsedother@cunderwrite.
public class EndorsedotherRecord {
	public static Record getRecord(EndorsedotherBean bean) {
		return BeanRecord.toRecord(bean, "endorsedother@cunderwrite");
	}

	public static EndorsedotherBean getEndorsedotherBean(Record record) {
		return (EndorsedotherBean) BeanRecord.toBean(record, EndorsedotherBean.class);
	}
}
