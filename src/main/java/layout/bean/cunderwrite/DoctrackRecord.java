/*
 * toRecord takes the layout name doctrack@cunderwrite. toBean takes only DoctrackBean.class, and
 * its result is cast to that type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DoctrackBean and a Record of doctrack@cunderwrite.
public class DoctrackRecord {
	public static Record getRecord(DoctrackBean bean) {
		return BeanRecord.toRecord(bean, "doctrack@cunderwrite");
	}

	public static DoctrackBean getDoctrackBean(Record record) {
		return (DoctrackBean) BeanRecord.toBean(record, DoctrackBean.class);
	}
}
