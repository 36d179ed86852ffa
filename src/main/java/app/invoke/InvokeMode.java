/*
 * Bundles several zero-argument actions in one Function0 class, with the constant's id choosing
 * what invoke returns. Ids 1 to 3 build a BookApi, TaskApi or SettingsApi client through
 * ApiFactory from AppUtils' default object and a matching qualifier. Every other id goes to
 * checkExit, which ends the process for id 0 and returns TRUE otherwise.
 */
package app.invoke;

import app.callback.AppUtils;

import kotlin.jvm.internal.Lambda;

import app.network.api.TaskApi;
import app.network.api.BookApi;

import factory.ApiFactory;

import keys.ApiQualifiers;

import settings.SettingsApi;

import kotlin.jvm.functions.Function0;

// Zero-argument blocks sharing one class; the id selects which body runs.
public final class InvokeMode extends Lambda implements Function0 {
   public static final InvokeMode MODE_NONE = new InvokeMode(0);
   public static final InvokeMode MODE_ATTRIBUTE = new InvokeMode(1);
   public static final InvokeMode MODE_ARRAY = new InvokeMode(2);
   public static final InvokeMode MODE_STYLE = new InvokeMode(3);
   public static final InvokeMode MODE_FLAG = new InvokeMode(4);
   /**
    * MODE_TEST's id 5 has no case of its own, so it reaches default and returns TRUE.
    */
   public static final InvokeMode MODE_TEST = new InvokeMode(5);
   public final int id;

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0:
         return this.checkExit();
      case 1:
         return (BookApi) ApiFactory.create(AppUtils.getDefault(), BookApi.class, ApiQualifiers.BOOK_API);
      case 2:
         return (TaskApi) ApiFactory.create(AppUtils.getDefault(), TaskApi.class, ApiQualifiers.TASK_API);
      case 3:
         return (SettingsApi) ApiFactory.create(AppUtils.getDefault(), SettingsApi.class, ApiQualifiers.SETTINGS_API);
      case 4:
         return this.checkExit();
      default:
         return this.checkExit();
      }
   }

   public final Boolean checkExit() {
      switch(this.id) {
      case 0:
         System.exit(0);
         // The throw stops case 0 from falling into the TRUE branch if exit ever returned.
         throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
      case 4:
         return Boolean.TRUE;
      default:
         return Boolean.TRUE;
      }
   }

   public InvokeMode(int id) {
      // Arity 0 matches the Function0 interface.
      super(0);
      this.id = id;
   }
}
