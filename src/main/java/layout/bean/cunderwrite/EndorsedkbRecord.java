/*
 * Hands EndorsedkbBean to BeanRecord with the layout name "endorsedkb@cunderwrite", and casts the
 * bean BeanRecord builds from a Record back to EndorsedkbBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between EndorsedkbBean and a Record of endorsedkb@cunderwrite.
public class EndorsedkbRecord {
	public static Record getRecord(EndorsedkbBean bean) {
		return BeanRecord.toRecord(bean, "endorsedkb@cunderwrite");
	}

	public static EndorsedkbBean getEndorsedkbBean(Record record) {
		return (EndorsedkbBean) BeanRecord.toBean(record, EndorsedkbBean.class);
	}
}
