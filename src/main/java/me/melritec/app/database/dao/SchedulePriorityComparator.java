/*
 * Orders course schedules by descending priority, as used by CourseScheduleDao.findByClubId.
 */
package me.melritec.app.database.dao;

import com.selsadex.brodie.model.CourseSchedule;

import java.util.Comparator;

/**
 * Comparator for ordering the results of the course schedule queries
 */
class SchedulePriorityComparator implements Comparator<CourseSchedule> {

    final CourseScheduleDao scheduleDao;

    SchedulePriorityComparator(CourseScheduleDao scheduleDao) {
        this.scheduleDao = scheduleDao;
    }

    /**
     * Subtracting a from b gives a negative result when a has the higher priority, so a sorts
     * first: priorities 5 and 2 give 2 - 5 = -3.
     */
    private int compareByPriority(CourseSchedule a, CourseSchedule b) {
        int priorityA = a.getPriority();
        int priorityB = b.getPriority();
        return priorityB - priorityA;
    }

    @Override
    public int compare(CourseSchedule itemA, CourseSchedule itemB){
        return compareByPriority(itemA, itemB);
    }

}
