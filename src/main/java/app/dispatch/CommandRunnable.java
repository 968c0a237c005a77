/*
 * Runs one step of the command queue held by a CommandDispatcher, with the step chosen by type. A
 * type-0 runnable takes the head of the dispatcher's commands list as currentCommand and hands it
 * to the dispatcher's processor under a wake lock. It then posts a type-1 runnable to the config
 * executor. The type-1 runnable removes that head and clears currentCommand. It then resumes
 * processing if commands remain, or tells the service callback once the processor, the queue and
 * the scanner all report no work. The commands list is shared state, guarded by synchronizing on
 * it.
 */
package app.dispatch;

import a3.Scanner;
import a3.WakeLocks;
import c3.TaskConfig;

import android.content.Intent;
import android.os.PowerManager;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import java.util.Objects;

import app.state4.ResourceStrings;

public final class CommandRunnable implements Runnable {
   // 0 handles the first queued command; any other value dequeues it and checks whether all work is done
   public final int type;
   public final CommandDispatcher dispatcher;

   public CommandRunnable(CommandDispatcher dispatcher, int type) {
      this.type = type;
      this.dispatcher = dispatcher;
   }

   private void handleStartCommand() {
      synchronized (dispatcher.commands) {
         // The head is only read here, not removed; the type-1 step removes it later and checks
         // that it is still this command.
         dispatcher.currentCommand = (Intent)dispatcher.commands.get(0);
      }

      Intent command = dispatcher.currentCommand;
      if (command != null) {
         String action = command.getAction();
         int startId = dispatcher.currentCommand.getIntExtra("KEY_START_ID", 0);
         ResourceStrings logger = ResourceStrings.getInstance();
         int tag = CommandDispatcher.traceId;
         Objects.toString(dispatcher.currentCommand);
         logger.getClass();
         // The lock tag combines action and start id, so an action "X" with start id 3 gives the
         // tag "X (3)".
         PowerManager.WakeLock lock = WakeLocks.newWakeLock(dispatcher.context, action + " (" + startId + ")");

         try {
            ResourceStrings acquireLogger = ResourceStrings.getInstance();
            lock.toString();
            acquireLogger.getClass();
            // The lock is held for the whole call to handleCommand, so the device stays awake
            // while the command runs.
            lock.acquire();
            dispatcher.processor.handleCommand(dispatcher.currentCommand, startId, dispatcher);
         } catch (Throwable e) {
            // Anything the handler throws is swallowed here, so the finally block still releases
            // the lock and queues the follow-up step.
            ResourceStrings errorLogger = ResourceStrings.getInstance();
            tag = CommandDispatcher.traceId;
            errorLogger.getClass();
         } finally {
            ResourceStrings releaseLogger = ResourceStrings.getInstance();
            lock.toString();
            releaseLogger.getClass();
            // Releasing in finally frees the lock on success and on failure alike. The type-1
            // runnable queued next then dequeues this command.
            lock.release();
            ((TaskConfig)dispatcher.config).executor.execute(new CommandRunnable(dispatcher, 1));
         }
      }

   }

   @Override
   public final void run() {
      switch (this.type) {
         case 0:
            this.handleStartCommand();
            return;
         default:
            this.dispatcher.getClass();
            ResourceStrings.getInstance().getClass();
            CommandDispatcher.trace();
            // Dequeuing and the emptiness checks below run under one lock on commands, so no other
            // code that locks the list can add to it in between.
            synchronized (this.dispatcher.commands) {
               if (this.dispatcher.currentCommand != null) {
                  ResourceStrings logger = ResourceStrings.getInstance();
                  Objects.toString(this.dispatcher.currentCommand);
                  logger.getClass();
                  // The removed head must be the command just handled, or an IllegalStateException
                  // is thrown.
                  if (!((Intent)this.dispatcher.commands.remove(0)).equals(this.dispatcher.currentCommand)) {
                     throw new IllegalStateException("Dequeue-d command is not the first.");
                  }

                  this.dispatcher.currentCommand = null;
               }

               Scanner scanner = ((TaskConfig)this.dispatcher.config).scanner;
               // All work counts as finished only when the processor, the command list and the
               // scanner all report none pending.
               if (this.dispatcher.processor.hasPendingCommands() || !this.dispatcher.commands.isEmpty() || scanner.hasPendingTasks()) {
                  // If only the processor or the scanner still has work, nothing is restarted
                  // here.
                  if (!this.dispatcher.commands.isEmpty()) {
                     this.dispatcher.processCommands();
                  }
               } else {
                  ResourceStrings.getInstance().getClass();
                  ServiceCallback callback = this.dispatcher.callback;
                  // The callback is cast to SystemAlarmService, so any other implementation would
                  // throw ClassCastException.
                  if (callback != null) {
                     ((SystemAlarmService)callback).onAllCommandsProcessed();
                  }
               }
            }
            return;
      }
   }
}
