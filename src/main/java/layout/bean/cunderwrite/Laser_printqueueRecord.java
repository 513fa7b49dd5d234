/*
 * Maps a Laser_printqueueBean to and from a Record through BeanRecord, using the layout name
 * laser_printqueue@cunderwrite in one direction and the bean class in the other.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Laser_printqueueBean and a Record of laser_printqueue@cunderwrite.
public class Laser_printqueueRecord {
	public static Record getRecord(Laser_printqueueBean bean) {
		return BeanRecord.toRecord(bean, "laser_printqueue@cunderwrite");
	}

	public static Laser_printqueueBean getLaser_printqueueBean(Record record) {
		return (Laser_printqueueBean) BeanRecord.toBean(record, Laser_printqueueBean.class);
	}
}
