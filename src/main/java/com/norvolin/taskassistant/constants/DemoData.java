/*
 * Builds fixed sample tasks for demonstration. A static initializer creates three Task objects,
 * each with its own id, name, code and time strings, and gives each one new target and action
 * lists from the Companion builders. The Companion exposes the tasks through getters and setters
 * over shared static fields. buildTasks puts only the first two tasks in its list, so the third is
 * reachable only through getTask3.
 */
package com.norvolin.taskassistant.constants;

import com.norvolin.taskassistant.data.entities.Action;
import com.norvolin.taskassistant.data.entities.ActionType;
import com.norvolin.taskassistant.data.entities.Comment;
import com.norvolin.taskassistant.data.entities.Target;
import com.norvolin.taskassistant.data.entities.Task;

import java.util.ArrayList;
import java.util.List;

public final class DemoData {

    /**
     * Has to be declared above the static block, because static initializers run in textual order
     * and the block calls the builders through this field; moved below it, the field would still
     * be null there.
     */
    public static final Companion Companion_2 = new Companion();

    /**
     * Shared by every caller; the setters replace these, and buildTasks reads whichever values are
     * current when it is called.
     */
    private static Task task;
    private static Task task2;
    private static Task task3;

    public DemoData() {

    }

    static {
        task = new Task();
        task.setId(1);
        task.setName("Taikinan lämpötilanmittaus valmistuksessa");
        task.setCode("200000460");
        // Each builder call creates new lists and new objects, so the three tasks never share
        // target or action instances.
        task.setTargets(Companion_2.buildTargetList());
        task.setActions(Companion_2.buildActionList());
        task.setStartTime("2018-09-10T06:00:00Z");
        task.setEndTime("2018-09-03T18:00:00Z");

        task2 = new Task();
        task2.setId(2);
        task2.setName("Task #2");
        task2.setCode("200000461");
        task2.setTargets(Companion_2.buildTargetList());
        task2.setActions(Companion_2.buildActionList());
        task2.setStartTime("2018-09-03T16:00:00Z");
        task2.setEndTime("2018-09-03T17:00:00Z");

        task3 = new Task();
        task3.setId(3);
        task3.setName("Task #3");
        task3.setStartTime("2018-09-03T10:00:00Z");
        task3.setEndTime("2018-09-03T12:00:00Z");
        task3.setCode("200000462");
        task3.setTargets(Companion_2.buildTargetList());
        task3.setActions(Companion_2.buildActionList());
    }

    public static final class Companion {

        private Companion() {}

        /**
         * Creates a new list on each call, holding task and task2 in that order; task3 is left
         * out.
         */
        public List<Task> buildTasks() {
            ArrayList<Task> tasks = new ArrayList<>();
            tasks.add(getTask());
            tasks.add(getTask2());
            return tasks;
        }

        public Task getTask() {
            return task;
        }

        public void setTask(Task task) {
            DemoData.task = task;
        }

        public Task getTask2() {
            return task2;
        }

        public void setTask2(Task task) { task2 = task; }

        public Task getTask3() {
            return task3;
        }

        public void setTask3(Task task) { task3 = task; }

        @SuppressWarnings("unused")
        private List<Action> buildActionList() {
            ArrayList<Action> actions = new ArrayList<>();
            Action action1 = new Action(3, "Numeerinen syöte", 10.0, 20.0, "kg", "Anna numero",
                    ActionType.NUMBER);
            Action action3 = new Action(6, "Koostumuksen tarkistus", null, null, null,
                    "Koostumuksen tarkistus", ActionType.ACKNOWLEDGEMENT);
            final Action action4 = new Action(7, "Product temperature5", 18.5, 22.5, "℃",
                    "Measure temperature", ActionType.PROBE_TEMPERATURE);

            action1.setCommentable(true);
            action1.setRedoable(true);
            action3.setRedoable(true);

            Comment comment1 = new Comment();
            Comment comment2 = new Comment();
            Comment comment3 = new Comment();
            comment1.setId(1L);
            comment1.setName("Broke, Do something");
            comment2.setId(2L);
            comment2.setName("Broke, Do something else");
            comment3.setId(3L);
            comment3.setName("TRIPLE CHEESE SANDWICH 185g Testia testia testia Testia testia testia Testia testia testia Testia testia testia pilalla");
            comment3.setName("TRIPLE CHEESE SANDWICH 185g Testia testia testia Testia testia testia Testia testia testia Testia testia testia pilalla");

            // Only comment1 and comment2 go into the list that becomes action1's default comments.
            ArrayList<Comment> comments = new ArrayList<>();
            comments.add(comment1);
            comments.add(comment2);

            action1.setDefaultComments(comments);

            action3.setCommentable(true);
            action3.setPhotographable(true);

            action4.setPhotographable(true);

            actions.add(action1);
            actions.add(action3);

            return actions;
        }

        /**
         * Returns two targets, ids 1 and 2, built new on each call so that each task gets its own
         * objects.
         */
        private List<Target> buildTargetList() {
            ArrayList<Target> targets = new ArrayList<>();
            Target target1 = new Target(1, "TRIPLE CHEESE SANDWICH 185g Testia testia testia Testia testia testia Testia testia testia Testia testia testia ",
                    "993013", "4742476009618");
            Target target2 = new Target(2, "METW-JUUST SÄMPYLÄ 160g", "903406", "4742476005368");

            targets.add(target1);
            targets.add(target2);
            return targets;
        }

        @SuppressWarnings("unused")
        private List<Target> buildTargetList2() {
            ArrayList<Target> targets = new ArrayList<>();
            Target target1 = new Target(26, "Target #6", "123", "200000447");
            Target target2 = new Target(27, "Target #7", "223", "200000448");
            Target target3 = new Target(28, "Target #8", "323", "200000449");
            Target target4 = new Target(29, "Target #9", "423", "200000450");

            targets.add(target1);
            targets.add(target2);
            targets.add(target3);
            targets.add(target4);
            return targets;
        }
    }
}
