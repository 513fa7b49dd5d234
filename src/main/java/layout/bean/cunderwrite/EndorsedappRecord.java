/*
 * getRecord passes EndorsedappBean to BeanRecord under the layout name "endorsedapp@cunderwrite",
 * and getEndorsedappBean casts what BeanRecord returns to EndorsedappBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between EndorsedappBean and a Record of endorsedapp@cunderwrite.
public class EndorsedappRecord {
	public static Record getRecord(EndorsedappBean bean) {
		return BeanRecord.toRecord(bean, "endorsedapp@cunderwrite");
	}

	public static EndorsedappBean getEndorsedappBean(Record record) {
		return (EndorsedappBean) BeanRecord.toBean(record, EndorsedappBean.class);
	}
}
