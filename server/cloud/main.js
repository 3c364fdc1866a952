// Cloud functions that the app calls through ParseCloud.callFunctionInBackground.

function requireUser(request) {
  if (!request.user) {
    throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'Invalid session token');
  }
  return request.user;
}

// EmailVerificationUtilsKt.sendVerificationEmail: sends the verification mail again to the
// signed-in user's email.
Parse.Cloud.define('verificationEmailRequest', async (request) => {
  const user = requireUser(request);
  const email = request.params.email || user.get('email');
  if (!email) {
    throw new Parse.Error(Parse.Error.EMAIL_MISSING, 'No email for this user');
  }
  await Parse.User.requestEmailVerification(email);
  return 'OK';
});

// UserAccountHelper / DataDeletionViewModel: the account is flagged for deletion
// (ApplicationUtils.isAccountFlagged reads isDeleteAccount).
Parse.Cloud.define('RequestAccountDeletion', async (request) => {
  const user = requireUser(request);
  user.set('isDeleteAccount', true);
  await user.save(null, { useMasterKey: true });
  return 'OK';
});

// Data deletion of the apps named in params.app is recorded on the user until cancelled.
Parse.Cloud.define('RequestAppDataDeletion', async (request) => {
  const user = requireUser(request);
  user.set('deleteDataApps', request.params.app || []);
  await user.save(null, { useMasterKey: true });
  return 'OK';
});

Parse.Cloud.define('CancelAppDataDeletion', async (request) => {
  const user = requireUser(request);
  user.unset('deleteDataApps');
  await user.save(null, { useMasterKey: true });
  return 'OK';
});

// AccountDeletionFragment: withdraws the account deletion request.
Parse.Cloud.define('CancelAccountDeletion', async (request) => {
  const user = requireUser(request);
  user.set('isDeleteAccount', false);
  await user.save(null, { useMasterKey: true });
  return 'OK';
});

// AwsCredentials.fetchCredentials: the signed-in user's S3 session credentials, kept by the app
// until "expiration" (epoch milliseconds). The S3 server here is s3rver (build/services.sh), whose
// key pair is its default one.
Parse.Cloud.define('getAWSCredentials', async (request) => {
  requireUser(request);
  return {
    accessKeyId: 'S3RVER',
    secretAccessKey: 'S3RVER',
    sessionToken: '',
    expiration: Date.now() + 3600 * 1000,
  };
});
